/*
 * Calls MobileClient.resetCoord for sn when invoked with true. A false result sends nothing.
 */
package com.jalnevel.module.fly.activity.base

import com.jalnevel.module.fly.netty.MobileClient

class BaseMonitorActivityShowResetDialog1(val sn: String) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            MobileClient.resetCoord(sn)
        }
    }
}
