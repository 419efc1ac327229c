package com.jalnevel.module.fly.activity.base

import com.jalnevel.module.fly.netty.MobileClient

class BaseMonitorActivityShowEditAngleDialog1(val sn: String) : Function1<String,Unit> {
    override fun invoke(p1: String) {
        // Empty or non-numeric text is ignored, so nothing is sent.
        MobileClient.adjustAngle(p1.toFloatOrNull() ?: return, sn)
    }
}
