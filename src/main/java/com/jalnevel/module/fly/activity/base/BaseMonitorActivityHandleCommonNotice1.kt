/*
 * Singleton Boolean callback whose invoke returns without reading its argument.
 */
package com.jalnevel.module.fly.activity.base

object BaseMonitorActivityHandleCommonNotice1 : Function1<Boolean,Unit> {
    override fun invoke(p1: Boolean) {

    }
}
