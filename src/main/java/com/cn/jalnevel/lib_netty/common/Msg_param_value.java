/*
 * Encodes and decodes a 25-byte parameter record made of a 4-byte value slot, two unsigned 16-bit
 * counters, a 16-byte identifier and a 1-byte type. pack writes the public fields into a new
 * WLinkPacket and unpack reads them back in the same order. param_type decides how the value slot
 * is interpreted in both directions.
 */
package com.cn.jalnevel.lib_netty.common;

import com.cn.jalnevel.lib_netty.message.IMsgBase;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPacket;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPayload;

import java.util.Arrays;

public class Msg_param_value implements IMsgBase {

    public static final int MAVLINK_MSG_ID_PARAM_VALUE = 22;
    /**
     * Sum of the field sizes: 4 + 2 + 2 + 16 + 1 = 25.
     */
    public static final int MAVLINK_MSG_LENGTH = 25;

    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_VALUE;


    public float param_value;
    public int param_count;
    public int param_index;
    public byte[] param_id=new byte[16];
    public short param_type;


    public Msg_param_value() {
    }

    public Msg_param_value(WLinkPacket packet) {
        unpack(packet.payload);
    }

    @Override
    public WLinkPacket pack() {
        WLinkPacket packet = new WLinkPacket(MAVLINK_MSG_LENGTH);
        packet.msgid = MAVLINK_MSG_ID_PARAM_VALUE;
        // For types other than 9 and 10, the float field holds an integer that is sent as raw int
        // bits in the float slot; for example, param_value 5 becomes bits 0x00000005, not the
        // float 5.0.
        if (param_type != 9 && param_type != 10) {
            packet.payload.putFloat(Float.intBitsToFloat((int) param_value));
        } else {
            packet.payload.putFloat(param_value);
        }
        packet.payload.putUnsignedShort(param_count);
        packet.payload.putUnsignedShort(param_index);
        for (int i = 0; i < this.param_id.length; i++) {
            packet.payload.putByte(this.param_id[i]);
        }
        packet.payload.putUnsignedByte(this.param_type);
        return packet;
    }

    @Override
    public void unpack(WLinkPayload payload) {
        payload.resetIndex();
        this.param_value = payload.getFloat();
        this.param_count = payload.getUnsignedShort();
        this.param_index = payload.getUnsignedShort();
        for (int i = 0; i < this.param_id.length; i++) {
            this.param_id[i] = payload.getByte();
        }
        this.param_type = payload.getUnsignedByte();

        if (param_type != 9 && param_type != 10) {
            // Reverses the pack step by reading the float slot's bits as an int and storing that
            // integer, so bits 0x00000005 come back as 5.
            param_value = Float.floatToIntBits(param_value);
        }
    }

    public void setParam_Id(String str) {

        // Ids longer than 16 characters are cut and each char keeps only its low 8 bits; shorter
        // ids are zero-filled, so "RATE" gives four bytes followed by twelve zeros.
        int count = Math.min(str.length(), 16);

        int i = 0;
        for (; i < count; i++) {
            this.param_id[i] = (byte) str.charAt(i);
        }
        for (; i < 16; i++) {
            this.param_id[i] = 0;
        }
    }

    public String getParam_Id() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < 16; i++) {
            // Stops at the first zero byte; an id that fills all 16 bytes has no terminator and
            // returns all 16 characters.
            if (param_id[i] == 0) {
                break;
            }
            buffer.append((char) param_id[i]);
        }
        return buffer.toString();
    }

    @Override
    public String toString() {
        return "Msg_param_value{" +
                "param_value=" + param_value +
                ", param_count=" + param_count +
                ", param_index=" + param_index +
                ", param_id=" + Arrays.toString(param_id) +
                ", param_type=" + param_type +
                '}';
    }
}
