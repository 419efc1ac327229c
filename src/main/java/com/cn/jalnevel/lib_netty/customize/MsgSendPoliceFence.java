/*
 * Carries a fence message made of a type byte, two coordinate pairs and a station id, sent from
 * 0x03 to 0x02. Coordinates are kept as doubles in degrees and travel as ints scaled by 1E7. The
 * int setters used by unpack divide the scaling back out, so pack and unpack round-trip the type
 * and the coordinates.
 */
package com.cn.jalnevel.lib_netty.customize;

import com.cn.jalnevel.lib_netty.common.MsgType;
import com.cn.jalnevel.lib_netty.message.IMsgBase;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPacket;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPayload;

import java.io.Serializable;

public class MsgSendPoliceFence implements IMsgBase, Serializable {
    private String cpuId; //电台身份id 16位
    private byte type;    //0：广域超视距报单 1：局域视距报单
    private double c1x;     //[纬度，经度]
    private double c1y;
    private double c2x;     //[纬度，经度]
    private double c2y;

    public MsgSendPoliceFence(String cpuId, byte type, double c1x, double c1y, double c2x, double c2y) {
        this.cpuId = cpuId;
        this.type = type;
        this.c1x = c1x;
        this.c1y = c1y;
        this.c2x = c2x;
        this.c2y = c2y;
    }

    public MsgSendPoliceFence() {

    }

    public MsgSendPoliceFence(WLinkPayload payload) {
        unpack(payload);
    }

    /**
     * Payload size 35 is 1 type byte, plus four 4-byte coordinates, plus an 18-byte id field: 1 +
     * 16 + 18.
     */
    @Override
    public WLinkPacket pack() {
        //create wlink packet
        WLinkPacket pack = new WLinkPacket(35);
        pack.from = 0x03;
        pack.to = 0x02;
        pack.msgid = MsgType.SEND_POLICE_FENCE;
        //fill data into wlink packet
        //pack type
        pack.payload.putByte(this.type);
        //dou ->int type
        pack.payload.putInt((int) (this.c1x * 1E7));
        // Each cast truncates toward zero, so 30.12345678 becomes 301234567; values beyond about
        // ±214.7 saturate at the int limits.
        pack.payload.putInt((int) (this.c1y * 1E7));
        pack.payload.putInt((int) (this.c2x * 1E7));
        pack.payload.putInt((int) (this.c2y * 1E7));
        pack.payload.putString(cpuId, 16 + 2);
        return pack;
    }

    @Override
    public void unpack(WLinkPayload payload) {
        //unpack wlink packet
        payload.resetIndex();
        // Reads only the type and the four coordinates, in pack order; cpuId is not read back
        // here.
        this.setType(payload.getByte());
        this.setC1x(payload.getInt());
        this.setC1y(payload.getInt());
        this.setC2x(payload.getInt());
        this.setC2y(payload.getInt());
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public double getC1x() {
        return c1x;
    }

    /**
     * Takes the scaled int, not degrees: setC1x(301234567) stores 30.1234567. The other three
     * setters work the same way.
     */
    public void setC1x(int c1x) {
        this.c1x = c1x / 1E7;
    }

    public double getC1y() {
        return c1y;
    }

    public void setC1y(int c1y) {
        this.c1y = c1y / 1E7;
    }

    public double getC2x() {
        return c2x;
    }

    public void setC2x(int c2x) {
        this.c2x = c2x / 1E7;
    }

    public double getC2y() {
        return c2y;
    }

    public void setC2y(int c2y) {
        this.c2y = c2y / 1E7;
    }
}
