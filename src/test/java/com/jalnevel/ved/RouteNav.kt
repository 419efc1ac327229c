package com.jalnevel.ved

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QNDownloadHttpManager
import com.jalnevel.module.common.http.QiNiuHttpManager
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
        releaseMainPosterOfEarlierTests()
        AppStatusManager.mAppStatus = 1
        AccountUtil.clearUser()
        shadowOf(app).clearNextStartedActivities()
        // as the API config dialog does, so no request leaves this machine
        val url = server?.url("/")?.toString() ?: "http://127.0.0.1:9/"
        BaseConfigs.BASE_URL = url
        HttpManager.reSetBaseUrl(url)
        QiNiuHttpManager.reSetBaseUrl(url)
        QNDownloadHttpManager.reSetBaseUrl(url)
        // the ground-station link too: a local port nobody answers, unless a test's station sets its own
        BaseConfigs.NETTY_HOST = "127.0.0.1"
        BaseConfigs.NETTY_PORT = 9
        BaseConfigs.WEBSOCKET_URL = "ws://127.0.0.1:9"
    }

    /** Screens that earlier tests left open stay on the app's EventBus and would answer this test's events. */
    private fun dropScreensOfEarlierTests() {
        val bus = EventBus.getDefault()
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        val subscribers = synchronized(bus) { (field.get(bus) as Map<*, *>).keys.toList() }
        subscribers.filter { it is Activity || it is Fragment }.forEach { bus.unregister(it) }
    }

    /**
     * An event posted from a background thread near the end of an earlier test waits in the main looper, which
     * Robolectric empties between tests: EventBus's main-thread poster then stays "active" and never delivers
     * a background post again (a socket's events, a timer's). Its leftovers are dropped and the poster released.
     */
    private fun releaseMainPosterOfEarlierTests() {
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(EventBus.getDefault()) ?: return
        val queue = poster.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(poster)
        val poll = queue.javaClass.getDeclaredMethod("poll").apply { isAccessible = true }
        synchronized(poster) {
            while (poll.invoke(queue) != null) Unit
            poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
        }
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

    /**
     * Taps [v] as a user can: it fails when the control is hidden, disabled, has no size, or lies off the screen
     * with no scrolling parent on the screen that could bring it in (which then scrolls it in first, and checks
     * that it is on the screen then).
     */
    fun tap(v: View): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        check(v.isShown) { "$name is not shown" }
        check(v.isEnabled) { "$name is disabled" }
        check(v.width > 0 && v.height > 0) { "$name has no size (${v.width}x${v.height})" }
        if (!v.getGlobalVisibleRect(Rect())) {
            val scroller = generateSequence(v.parent) { it.parent }.filterIsInstance<View>()
                .filter { it is ScrollView || it is NestedScrollView || it is RecyclerView || it is AbsListView }
                .firstOrNull { it.getGlobalVisibleRect(Rect()) }
            check(scroller != null) { "$name is off the screen and nothing scrolls to it" }
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            check(v.getGlobalVisibleRect(Rect())) { "$name is still off the screen after scrolling to it" }
        }
        return v.performClick()
    }
}
