/*
 * Connection callback that sends FreeFlyActivity to its field page only when given true.
 */
package com.jalnevel.module.fly.activity

private class FreeFlyFieldPageCallback(private val activity: FreeFlyActivity) :
    (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if (isConnected) {
            activity.toFieldPage()
        }
    }
}
