/*
 * Callback that calls the activity's toUavPage when passed true. False skips the call.
 */
package com.jalnevel.module.fly.activity.base

class BaseMonitorActivityV2GetMyUavList1Lambda5(private val activity: BaseMonitorActivityV2):Function1<Boolean,Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.toUavPage()
        }
    }
}
