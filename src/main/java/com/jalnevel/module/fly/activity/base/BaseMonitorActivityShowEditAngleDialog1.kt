package com.jalnevel.module.fly.activity.base

import com.jalnevel.module.fly.netty.MobileClient

class BaseMonitorActivityShowEditAngleDialog1(val sn: String) : Function1<String,Unit> {
    override fun invoke(p1: String) {
        // toFloat() throws NumberFormatException on non-numeric text, so nothing is sent.
        MobileClient.adjustAngle(p1.toFloat(), sn)
    }
}
