package com.jalnevel.module.lib_base.activity

/**
 * Launch state read by BaseBindingActivity: -1 until the launch screen sets 1, so a process
 * recreated by the system (statics reset to -1) goes back to the main screen.
 */
object AppStatusManager {
    @JvmField
    var mAppStatus = -1
}
