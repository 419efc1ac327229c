/*
 * Keeps a process-wide FragmentManager and a deque of the fragments it has shown, with the visible
 * one last. Each navigate hides every tracked fragment, then shows the target found by tag or adds
 * a new instance. popBackStack removes the last fragment and shows the new last one. init must
 * come first; until then fm is null and no transaction is begun or committed.
 */
package com.jalnevel.module.lib_base.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Fragment管理
 */
object FragmentController {

    private var fm: FragmentManager? = null
    /**
     * Holds the transaction being built by the most recent call; each call replaces it.
     */
    private var ft: FragmentTransaction? = null
    /**
     * Order matches navigation, so last() is always the fragment a call leaves shown.
     */
    private val fragments: ArrayDeque<Fragment> = ArrayDeque()

    fun init(fm: FragmentManager) {
        fragments.clear()
        this.fm = fm
    }

    fun <T : Fragment> navigate(@IdRes parentId: Int, t: Class<T>, bundle: Bundle? = null) {
        ft = fm?.beginTransaction()
        fragments.forEach {
            ft?.hide(it)
        }
        var fragment = fm?.findFragmentByTag(t.name)
        if (fragment == null) {
            fragment = t.newInstance()
            fragment.arguments = bundle
            ft?.add(parentId, fragment, t.name)
        } else {
            ft?.show(fragment)
        }
        // A reused fragment is moved to the end of the deque, so each fragment appears in the deque
        // only once.
        fragments.remove(fragment)
        fragments.add(fragment)
        ft?.commitAllowingStateLoss()
    }

    /**
     * An explicit tag lets two instances of one class coexist, for example tags "a" and "b" for
     * the same class give two fragments.
     */
    fun <T : Fragment> navigate(@IdRes id: Int, fragment: Class<T>, bundle: Bundle? = null, tag:String? = null) {
        ft = fm?.beginTransaction()
        fragments.forEach {
            ft?.hide(it)
        }
        val showTag = tag ?: fragment.name
        var shown = fm?.findFragmentByTag(showTag)
        if (shown == null) {
            shown = fragment.newInstance()
            shown.arguments = bundle
            ft?.add(id, shown, showTag)
        } else {
            ft?.show(shown)
        }
        fragments.remove(shown)
        fragments.add(shown)
        ft?.commitAllowingStateLoss()
    }

    fun popBackStack() {
        ft = fm?.beginTransaction()
        if (fragments.isNotEmpty()) {
            ft?.remove(fragments.removeLast())
        }
        // The remaining top fragment, if any, is shown before the transaction is committed.
        if (fragments.isNotEmpty()) {
            ft?.show(fragments.last())
        }
        ft?.commitAllowingStateLoss()
    }

    /**
     * True only when popBackStack would leave another fragment to show.
     */
    fun existTopFragment(): Boolean {
        return fragments.size >= 2
    }

}
