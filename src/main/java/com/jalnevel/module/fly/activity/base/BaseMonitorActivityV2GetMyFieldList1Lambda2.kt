/*
 * Callback that opens the activity's field page through toFieldPage only when passed true.
 */
package com.jalnevel.module.fly.activity.base

class BaseMonitorActivityV2GetMyFieldList1Lambda2(private val activity: BaseMonitorActivityV2) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) activity.toFieldPage()
    }
}
