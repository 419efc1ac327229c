/*
 * Shared singleton Boolean callback. Invoke accepts true or false and does nothing.
 */
package com.jalnevel.module.fly.activity.base

// 使用 object 声明匿名单例对象
object BaseMonitorActivityV2HandleCommonNotice2 : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
