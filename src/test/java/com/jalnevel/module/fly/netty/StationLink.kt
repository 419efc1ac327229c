package com.jalnevel.module.fly.netty

import android.os.Looper
import com.jalnevel.module.lib_base.bean.BaseConfigs
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf

/** Test support: a ground station on loopback, the app's link settings pointed at it, the shared client unconnected. */
fun groundStationForApp(): GroundStation {
    val station = GroundStation()
    // a connected mark still due from an earlier link (600 ms after it opened) is let pass first
    Thread.sleep(700)
    NettyClient.getInstance().disconnect()
    NettyClient.getInstance().setConnectStatus(false)
    dropMainThreadDeliveriesOfEarlierTests()
    BaseConfigs.NETTY_HOST = "127.0.0.1"
    BaseConfigs.NETTY_PORT = station.port
    BaseConfigs.WEBSOCKET_URL = "ws://127.0.0.1:${station.port}"
    return station
}

/** Ends the app's link with no retry left to reach a later test's station, after [closeScreens]; then stops the station. */
fun GroundStation.closeForApp(closeScreens: () -> Unit) {
    NettyClient.getInstance().setReconnectNum(0)
    closeScreens()
    NettyClient.getInstance().disconnect()
    close()
    // what the link posted from its threads is delivered before the test's looper is reset
    Thread.sleep(700)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Link events reach screens through EventBus's main-thread poster. A delivery still queued when an
 * earlier test's looper was reset leaves that poster marked busy, and it then holds back every
 * later one: its queue is emptied and the mark cleared.
 */
private fun dropMainThreadDeliveriesOfEarlierTests() {
    val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(EventBus.getDefault()) ?: return
    val queue = poster.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(poster)
    val poll = queue.javaClass.getDeclaredMethod("poll").apply { isAccessible = true }
    while (poll.invoke(queue) != null) Unit
    poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
}
