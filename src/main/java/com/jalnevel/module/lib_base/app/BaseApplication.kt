/*
 * Stores the running application instance in a companion field during onCreate so code without a
 * Context can reach it; both getters return null until then.
 */
package com.jalnevel.module.lib_base.app

import androidx.multidex.MultiDexApplication

open class BaseApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        mApplication = this
    }

    companion object {
        const val TAG = "BaseApplication"
        private var mApplication: BaseApplication? = null

        @JvmStatic
        fun getApplication(): BaseApplication? {
            return mApplication
        }

        val application: BaseApplication?
            @JvmName("application") get() = mApplication
    }
}
