package com.jalnevel.ved

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.activity.AppStatusManager
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.Routes
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf

/** Test support: opens screens through the app's routes and waits for ARouter's background work. */
object RouteNav {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The state after the launch screen, signed out, with the back end at [server] (none: a local port nobody answers). */
    fun launched(server: MockWebServer? = null) {
        dropScreensOfEarlierTests()
        freeMainThreadDelivery()
        AppStatusManager.mAppStatus = 1
        AccountUtil.clearUser()
        shadowOf(app).clearNextStartedActivities()
        // as the API config dialog does, so no request leaves this machine
        val url = server?.url("/")?.toString() ?: "http://127.0.0.1:9/"
        BaseConfigs.BASE_URL = url
        HttpManager.reSetBaseUrl(url)
    }

    /** Screens that earlier tests left open stay on the app's EventBus and would answer this test's events. */
    private fun dropScreensOfEarlierTests() {
        val bus = EventBus.getDefault()
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        val subscribers = synchronized(bus) { (field.get(bus) as Map<*, *>).keys.toList() }
        subscribers.filter { it is Activity || it is Fragment }.forEach { bus.unregister(it) }
    }

    /**
     * A delivery to the main thread that a background thread (the ground-station link) queued while
     * the last test ended was dropped with that test's looper, yet EventBus still counts it as pending
     * and then holds back every later one: it is freed here, so link events reach this test's screens.
     */
    private fun freeMainThreadDelivery() {
        val bus = EventBus.getDefault()
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(bus) ?: return
        poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
    }

    /** Navigates the way the app does and returns the intent that was started. */
    fun open(path: String, map: HashMap<String, Any>? = null): Intent {
        Routes.startActivity(app, path, map)
        return nextStarted()
    }

    fun nextStarted(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
