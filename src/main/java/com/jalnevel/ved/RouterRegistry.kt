package com.jalnevel.ved

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.ClassUtils

/**
 * Starts ARouter with the route, interceptor and service tables of com.alibaba.android.arouter.routes.
 * A device build finds them by scanning its dex files; where there are none (the JVM), they go
 * through ARouter's plugin entry point LogisticsCenter.register(className) first.
 */
object RouterRegistry {
    private const val ROUTES = "com.alibaba.android.arouter.routes"
    private val TABLES = arrayOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Interceptors\$\$app")
    private var registered = false

    @Synchronized
    fun init(app: Application) {
        if (!registered && runCatching { ClassUtils.getFileNameByPackageName(app, ROUTES) }.getOrNull().isNullOrEmpty()) {
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            TABLES.forEach { register.invoke(null, "$ROUTES.ARouter\$\$$it") }
        }
        registered = true
        ARouter.init(app)
    }
}
