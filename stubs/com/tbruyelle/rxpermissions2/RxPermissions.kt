// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), for the JVM/Robolectric build: the same
// request(...) call, answered through a headless fragment's permission result. Called members only.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissions(private val activity: FragmentActivity) {

    /**
     * Uses the host activity's fragment manager, where RxPermissions uses the fragment's child
     * fragment manager.
     */
    constructor(fragment: Fragment) : this(fragment.requireActivity())

    /** Emits once: true when every permission is granted. */
    fun request(vararg permissions: String): Observable<Boolean> {
        // Asks as soon as request is called, not on subscription as RxPermissions does.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val fm = activity.supportFragmentManager
        val fragment = fm.findFragmentByTag(TAG) as? RxPermissionsFragment
            ?: RxPermissionsFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
        return fragment.request(arrayOf(*permissions))
    }

    class RxPermissionsFragment : Fragment() {
        private var subject: PublishSubject<Boolean>? = null

        fun request(permissions: Array<String>): Observable<Boolean> {
            val s = PublishSubject.create<Boolean>()
            subject = s
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
            return s
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            subject?.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            subject?.onComplete()
            subject = null
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
