/*
 * Singleton Boolean callback whose invoke ignores its argument and runs no code.
 */
package com.jalnevel.module.fly.activity.base

object BaseMonitorActivityShowSendPoliceMockPointDialog1 : Function1<Boolean,Unit> {
    override fun invoke(p1: Boolean) {
    }
}
