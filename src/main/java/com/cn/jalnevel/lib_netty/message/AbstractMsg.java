/*
 * Base message with a fixed 19-byte head, made of a command byte then an 18-byte serial field,
 * followed by optional UTF-8 addition text. msgType becomes the packet's msgid and defaults to
 * GET_UAV_INFO. Instances are built from fields, from raw bytes, or from a packet; the packet
 * constructor calls unpack, which subclasses may override. setAddition keeps payloadLength at 19
 * plus the addition's UTF-8 size, and pack sizes the packet from it, so setting the addition
 * through the setter keeps packing consistent.
 */
package com.cn.jalnevel.lib_netty.message;

import com.cn.jalnevel.lib_netty.common.MsgType;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPacket;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPayload;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 *
 * 基础校准命令
 */
public class AbstractMsg implements IMsgBase {

    public static final short WLINK_MSG_LENGTH = 19;

    protected String addition;
    protected int payloadLength = WLINK_MSG_LENGTH;
    public char msgType = MsgType.GET_UAV_INFO;
    protected byte cmd;
    protected String uavSerial;

    public AbstractMsg() {

    }

    public AbstractMsg(char msgType, byte cmd, String uavSerial, String addition) {
        this.msgType = msgType;
        this.cmd = cmd;
        this.uavSerial = uavSerial;
        setAddition(addition);
    }


    public AbstractMsg(WLinkPacket packet) {
        unpack(packet.payload);
    }


    /**
     * 装载校准命令
     *
     * @param bytes
     */
    public AbstractMsg(byte[] bytes) {
        int length = bytes.length;
        // Arrays shorter than the 19-byte head are ignored, leaving every field at its default.
        if (length < WLINK_MSG_LENGTH) { //判断payload数据长度必须大于基础数据长度
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, length);

        this.setCmd(buffer.get()); // 第0字节
        byte[] serialBuff = new byte[18];
        buffer.get(serialBuff); // 第1-18字节 18个字节

        // Decodes with the platform default charset, unlike the addition below, which uses UTF-8.
        this.setUavSerial(new String(serialBuff));

        if (length > WLINK_MSG_LENGTH) { //判断是否含有可变长度
            int optLength = length - WLINK_MSG_LENGTH;
            byte[] optBuff = new byte[optLength];
            // payloadLength still holds 19 here, so the copy starts right after the head; a
            // 29-byte array gives a 10-byte addition.
            System.arraycopy(bytes, payloadLength, optBuff, 0, optLength);
            this.setAddition(new String(optBuff, Charset.forName("UTF-8")));
        }
    }


    /**
     * 组包
     *
     * @return
     */
    @Override
    public WLinkPacket pack() {
        WLinkPacket packet = new WLinkPacket(getPayloadLength());
        packet.from = 0x03;
        packet.to = 0x02;
        packet.msgid = msgType;
        packet.payload.putByte(this.cmd);
        packet.payload.putString(uavSerial, 18);

        if (this.getAddition() != null) {

            packet.payload.putString(this.getAddition());
        }
        return packet;
    }

    /**
     * 解包
     *
     * @param payload
     */
    @Override
    public void unpack(WLinkPayload payload) {
        payload.resetIndex();
        // Set first so the addition length is payload.length minus 19; setAddition then replaces
        // it with the decoded text's UTF-8 size.
        this.setPayloadLength(payload.length);
        this.setCmd(payload.getByte());
        this.setUavSerial(payload.getString(18));
        this.setAddition(payload.getString(payloadLength - WLINK_MSG_LENGTH));
    }

    public void setAddition(String addition) {
        if (addition == null) {
            return;
        }
        this.addition = addition;
        try {
            // UTF-8 is supported on every Java platform, so the fallback to 19 is not expected to
            // run.
            this.payloadLength = addition.getBytes("utf-8").length + WLINK_MSG_LENGTH;
        } catch (UnsupportedEncodingException e) {
            this.payloadLength = WLINK_MSG_LENGTH;
        }
    }


    public int getPayloadLength() {
        return payloadLength;
    }

    public void setPayloadLength(int payloadLength) {
        this.payloadLength = payloadLength;
    }


    public char getMsgType() {
        return msgType;
    }

    public void setMsgType(char msgType) {
        this.msgType = msgType;
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public String getUavSerial() {
        return uavSerial;
    }

    public void setUavSerial(String uavSerial) {
        this.uavSerial = uavSerial;
    }

    public String getAddition() {
        return addition;
    }
}
