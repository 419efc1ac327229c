/*
 * Round-trip tests of packet classes: each test packs a message and reads a new message back from
 * the packet. The assertions check the header bytes, fixed field lengths, cutting of text that is
 * too long, byte counts of text in the payload, JSON parsing of notices, and the numeric ranges of
 * a parameter message.
 */
package com.cn.jalnevel.lib_netty.message

import com.cn.jalnevel.lib_netty.common.MsgType
import com.cn.jalnevel.lib_netty.common.Msg_param_value
import com.cn.jalnevel.lib_netty.customize.MsgServerRequestCmd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WLinkMessageTest {

    @Test
    fun aCalibrationCommandIsReadBackFromItsPacket() {
        // The command byte, the serial and a JSON addition are packed together with the
        // calibration message type.
        val packet = MsgCalibrateCmd(MsgType.UAV_CALI_REQUEST, 0x05, "SN-0001", """{"code":3}""").pack()

        assertEquals(0x03, packet.from)
        assertEquals(0x02, packet.to)
        assertEquals(MsgType.UAV_CALI_REQUEST.code, packet.msgid)
        // The addition's 10 characters add to a 19-byte fixed part, so a change to any field width
        // shows up here.
        assertEquals(19 + 10, packet.payload.length)
        val read = MsgCalibrateCmd(packet)
        assertEquals(0x05.toByte(), read.cmd)
        assertEquals("SN-0001", read.uavSerial)
        assertEquals("""{"code":3}""", read.addition)
    }

    @Test
    fun aSerialLongerThanItsFieldIsCut() {
        // A 22-letter serial with a null addition: the serial reads back as its first 18 letters,
        // and the null addition reads back as an empty string.
        val read = MsgCalibrateCmd(MsgCalibrateCmd(MsgType.UAV_CALI_REQUEST, 1, "ABCDEFGHIJKLMNOPQRSTUV", null).pack())

        assertEquals("ABCDEFGHIJKLMNOPQR", read.uavSerial)
        assertEquals("", read.addition)
    }

    @Test
    fun aRouteRequestWithChineseTextFitsItsPacket() {
        val packet = MsgServerRequestCmd(MsgServerRequestCmd.UAV_ROUTE, "航迹A").pack()

        val read = MsgServerRequestCmd(packet)
        assertEquals(MsgServerRequestCmd.UAV_ROUTE, read.contentType)
        assertEquals("航迹A", read.content)
        // The text has 3 characters but takes 7 bytes in UTF-8 (3 + 3 + 1). The expected length
        // therefore counts bytes, added to a 4-byte fixed part.
        assertEquals(4 + 7, read.payloadLength)
    }

    @Test
    fun aServerNoticeCarriesItsJsonBody() {
        // The notice's text is JSON, so reading it also fills contentBean with code 7 and its
        // message.
        val read = MsgCommonNotice(MsgCommonNotice("""{"type":1,"code":7,"msg":"低电量"}""").pack())

        assertEquals(7, read.contentBean.code)
        assertEquals("低电量", read.contentBean.msg)
    }

    @Test
    fun aNoticeThatIsNoJsonKeepsOnlyItsText() {
        // Text that does not parse as JSON still reads back as content, but contentBean stays
        // null.
        val read = MsgCommonNotice(MsgCommonNotice("plain text").pack())

        assertEquals("plain text", read.content)
        assertNull(read.contentBean)
    }

    @Test
    fun aParameterValueIsReadBackWithItsName() {
        val msg = Msg_param_value()
        msg.param_value = 2.5f
        // 300 needs more than one byte and 65535 fills 16 bits, so these values check the widths
        // of the count and index fields.
        msg.param_count = 300
        msg.param_index = 65535
        msg.param_type = 9
        msg.setParam_Id("RTL_ALT")

        val read = Msg_param_value(msg.pack())

        assertEquals(2.5f, read.param_value)
        assertEquals(300, read.param_count)
        assertEquals(65535, read.param_index)
        // param_type reads back as a Short, so the expected value is converted before comparing.
        assertEquals(9.toShort(), read.param_type)
        assertEquals("RTL_ALT", read.getParam_Id())
    }
}
