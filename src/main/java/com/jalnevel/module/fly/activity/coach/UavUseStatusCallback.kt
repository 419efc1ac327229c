/*
 * A singleton Boolean callback that ignores its flag and does nothing.
 */
package com.jalnevel.module.fly.activity.coach

object UavUseStatusCallback
    : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {

    }
}
