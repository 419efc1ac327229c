/*
 * Holds an integer content type and optional text, laid out as a 4-byte int followed by the text's
 * UTF-8 bytes, and sent with msgid SERVER_REQUEST_COMMAND from 0x03 to 0x02. It can be built from
 * fields, from raw payload bytes, or from a WLinkPacket through unpack. payloadLength tracks 4
 * plus the UTF-8 size of the content and is updated whenever non-null content is set.
 */
package com.cn.jalnevel.lib_netty.customize;

import com.cn.jalnevel.lib_netty.common.MsgType;
import com.cn.jalnevel.lib_netty.message.IMsgBase;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPacket;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPayload;
import com.google.gson.annotations.Expose;

import io.netty.util.ReferenceCountUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * 服务器给服务器发的指令
 */
public class MsgServerRequestCmd implements IMsgBase, Serializable {

    public static final byte WLINK_MSG_LENGTH = 4;
    public static int UAV_ROUTE = 3;//请求无人机航迹

    private static final long serialVersionUID = -210173074985169527L;

    @Expose
    private int payloadLength = WLINK_MSG_LENGTH;
    private int contentType; // 当前处于哪一个项目
    private String content; // 内容

    public MsgServerRequestCmd() {

    }

    public MsgServerRequestCmd(int contentType, String content) {
        this.contentType = contentType;
        this.content = content;
    }


    /**
     * Reads the type with an absolute big-endian getInt at index 0, so input shorter than 4 bytes
     * throws IndexOutOfBoundsException. payloadLength is still 4 here, so any bytes after the
     * first 4 become the content: a 7-byte array holding type 3 plus "abc" gives content "abc" and
     * payloadLength 7.
     */
    public MsgServerRequestCmd(byte[] bytes) {
        int length = bytes.length;
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, length);
        try {
            this.setContentType(buffer.getInt(0));
        } finally {
            ReferenceCountUtil.release(buffer);
        }

        if (length > payloadLength) { //判断是否含有可变长度
            int optLength = length - payloadLength;
            byte[] contentBytes = new byte[optLength];
            System.arraycopy(bytes, payloadLength, contentBytes, 0, optLength);
            this.setContent(new String(contentBytes, StandardCharsets.UTF_8));
        }
    }


    public MsgServerRequestCmd(WLinkPacket packet) {
        unpack(packet.payload);
    }

    @Override
    public WLinkPacket pack() {
        // Size is 4 when content is null, otherwise 4 plus the UTF-8 byte count, which can exceed
        // content.length() for non-ASCII text.
        WLinkPacket packet = new WLinkPacket(this.getContent() == null ? WLINK_MSG_LENGTH : this.getContent().getBytes(StandardCharsets.UTF_8).length + WLINK_MSG_LENGTH);
        packet.from = 0x03;
        packet.to = 0x02;
        packet.msgid = MsgType.SERVER_REQUEST_COMMAND;
        packet.payload.putInt(this.getContentType());
        if (this.getContent() != null) {
            packet.payload.putString(this.getContent());
        }
        return packet;
    }

    @Override
    public void unpack(WLinkPayload payload) {
        payload.resetIndex();
        this.setContentType(payload.getInt());
        // Length must be set before reading, because the content length is payloadLength minus 4;
        // setContent then recomputes it from the decoded string.
        setPayloadLength(payload.length);
        this.setContent(payload.getString(payloadLength - WLINK_MSG_LENGTH));
    }


    public void setContent(String content) {
        // Null is ignored, leaving both the old content and payloadLength unchanged.
        if (content == null) {
            return;
        }
        this.content = content;
        this.payloadLength = content.getBytes(StandardCharsets.UTF_8).length + WLINK_MSG_LENGTH;
    }

    public String getContent() {
        return content;
    }

    public int getPayloadLength() {
        return payloadLength;
    }

    public void setPayloadLength(int payloadLength) {
        this.payloadLength = payloadLength;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
