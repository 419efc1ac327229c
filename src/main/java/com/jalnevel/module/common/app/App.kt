package com.jalnevel.module.common.app

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.ved.RouterRegistry
import com.tencent.mmkv.MMKV

/**
 * The app's Application: starts the settings store, the log (MLog writes through XLog) and the
 * router before any screen opens.
 */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        XLog.init(if (BaseConfigs.isDebug) LogLevel.ALL else LogLevel.NONE)
        RouterRegistry.init(this)
    }

    companion object {
        val application: App?
            get() = BaseApplication.getApplication() as App?
    }
}
