/*
 * Reply counterpart of the server request command. It uses the same layout, a 4-byte int content
 * type followed by UTF-8 content, and the same SERVER_REQUEST_COMMAND msgid, but is sent from 0x02
 * to 0x03. Its one constructor takes a packet, which unpack decodes at once.
 */
package com.cn.jalnevel.lib_netty.message;

import com.cn.jalnevel.lib_netty.common.MsgType;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPacket;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPayload;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 服务器给服务器发的指令
 */
public class MsgServerResponseCmd implements IMsgBase, Serializable {

    public static final byte WLINK_MSG_LENGTH = 4;
    // 无人航迹
    public static int UAV_ROUTE = 3;
    public static int UAV_EVALUATE_INFO = 4;// 评估信息

    private static final long serialVersionUID = -210173074985169527L;

    @Expose
    private int payloadLength = WLINK_MSG_LENGTH;
    private int contentType; // 当前处于哪一个项目
    private String content; // 内容


    public MsgServerResponseCmd(WLinkPacket packet) {
        unpack(packet.payload);
    }

    @Override
    public WLinkPacket pack() {
        // Sized as 4 plus the UTF-8 byte count of the content, or just 4 when content is null,
        // matching what unpack expects.
        WLinkPacket packet = new WLinkPacket(this.getContent() == null ? WLINK_MSG_LENGTH : this.getContent().getBytes(StandardCharsets.UTF_8).length + WLINK_MSG_LENGTH);
        packet.from = 0x02;
        packet.to = 0x03;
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
        // Content length comes straight from payload.length minus 4, so a 4-byte payload asks for
        // zero content bytes; setContent then sets payloadLength from the decoded text.
        this.setContent(payload.getString(payload.length - WLINK_MSG_LENGTH));
    }


    public void setContent(String content) {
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
