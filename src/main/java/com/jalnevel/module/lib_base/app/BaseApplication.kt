package com.jalnevel.module.lib_base.app

import androidx.multidex.MultiDexApplication

open class BaseApplication : MultiDexApplication() {

    companion object {
        const val TAG = "BaseApplication"
        private var mApplication: BaseApplication? = null

        @JvmStatic
        fun getApplication(): BaseApplication? {
            return mApplication
        }
    }
}
