/*
 * Checks that a WebSocket message parsed by Gson can turn its msgBody into a requested class,
 * including nested coordinates and a list of fence points.
 */
package com.jalnevel.websocket.protocol

import com.google.gson.Gson
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebSocketMsgTest {

    @Test
    fun aReceivedBodyIsReadAsTheMessageItsTypeNames() {
        val json = """{"type":"UAV_EVALUATE_INFO","from":"server","msgBody":{"uavSerial":"SN-7","type":1,
            "c1":{"latitude":30.51,"longitude":114.31},"fencePoints":[{"latitude":30.5,"longitude":114.3},{"latitude":30.6,"longitude":114.4}]}}"""
        // Gson reads only the outer message here; msgBody is converted in a second step.
        val msg = Gson().fromJson(json, WebSocketMsg::class.java)

        // The target class is passed in by the caller.
        val info = msg.fromMsgBody(MsgUavEvaluateInfo::class.java)

        assertEquals("SN-7", info.uavSerial)
        // A delta of 0.0 demands exact equality, which holds because the parsed doubles match the
        // JSON literals.
        assertEquals(30.51, info.c1.latitude, 0.0)
        assertEquals(114.4, info.fencePoints[1].longitude, 0.0)
    }
}
