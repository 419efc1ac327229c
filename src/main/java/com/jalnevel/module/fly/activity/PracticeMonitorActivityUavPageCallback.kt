/*
 * Sends the given activity to its UAV page when invoked with true; false does nothing.
 */
package com.jalnevel.module.fly.activity

internal class PracticeMonitorActivityUavPageCallback(private val activity: PracticeMonitorActivity2) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.toUavPage()
        }
    }
}
