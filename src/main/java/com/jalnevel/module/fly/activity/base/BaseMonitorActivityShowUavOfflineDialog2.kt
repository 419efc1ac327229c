/*
 * Singleton callback for a nullable Boolean. Its invoke body is likewise empty.
 */
package com.jalnevel.module.fly.activity.base

// 使用 object 声明匿名单例对象
object BaseMonitorActivityShowUavOfflineDialog2 : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
    }
}
