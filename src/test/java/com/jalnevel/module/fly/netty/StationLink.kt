package com.jalnevel.module.fly.netty

import android.os.Looper
import com.jalnevel.module.lib_base.bean.BaseConfigs
import org.robolectric.Shadows.shadowOf

/** Test support, after RouteNav.launched(): a ground station on loopback, the app's link settings pointed at it, the shared client unconnected. */
fun groundStationForApp(): GroundStation {
    val station = GroundStation()
    // an earlier test's link is closed: the connected mark it still has due is then dropped (ClientHandler)
    NettyClient.getInstance().disconnect()
    NettyClient.getInstance().setConnectStatus(false)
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
