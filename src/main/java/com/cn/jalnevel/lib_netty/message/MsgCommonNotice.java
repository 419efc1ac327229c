/*
 * Carries a notice whose whole payload is UTF-8 text with no fixed head, sent with msgid
 * SERVER_NOTICE from 0x02 to 0x03. setContent keeps payloadLength equal to the text's UTF-8 size,
 * and pack sizes the packet from it. On unpack, the text is also parsed as JSON into a ContentBean
 * with type, code and msg. Any parse failure is dropped silently, leaving contentBean unchanged.
 */
package com.cn.jalnevel.lib_netty.message;

import android.text.TextUtils;

import com.cn.jalnevel.lib_netty.common.MsgType;
import com.cn.jalnevel.lib_netty.util.GsonUtil;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPacket;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPayload;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * 地面站返回服务器的ACK
 */
public class MsgCommonNotice implements IMsgBase {

    protected String content;
    protected int payloadLength = 0;
    private ContentBean contentBean;

    public MsgCommonNotice() {

    }


    public MsgCommonNotice(WLinkPacket packet) {
        this.unpack(packet.payload);
    }


    public MsgCommonNotice(String content) {

        // Null or empty text leaves content null and payloadLength 0.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        setContent(content);
    }


    public MsgCommonNotice(byte[] bytes) {

        int length = bytes.length;
        if (length < 0) { //判断payload数据长度必须大于基础数据长度
            return;
        }

        // An empty array leaves content null; otherwise the whole array is decoded as UTF-8.
        if (length > 0) { //判断是否含有可变长度
            int optLength = length - 0;
            byte[] optBuff = new byte[optLength];
            System.arraycopy(bytes, 0, optBuff, 0, optLength);
            this.setContent(new String(optBuff, Charset.forName("UTF-8")));
        }
    }

    public ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public String getContent() {
        return content;
    }

    /**
     * Requires non-null text, since getBytes on null throws NullPointerException. payloadLength
     * becomes the UTF-8 size rather than the char count, so "é" gives 2.
     */
    public void setContent(String content) {
        this.content = content;
        try {
            this.payloadLength = content.getBytes("utf-8").length;
        } catch (UnsupportedEncodingException e) {
            this.payloadLength = 0;
        }

    }

    @Override
    public WLinkPacket pack() {
        // With null content, the packet has a zero-length payload and nothing is written.
        WLinkPacket packet = new WLinkPacket(getPayloadLength());
        packet.from = 0x02;
        packet.to = 0x03;
        packet.msgid = MsgType.SERVER_NOTICE;

        if (this.getContent() != null) {
            packet.payload.putString(this.getContent());
        }
        return packet;
    }

    @Override
    public void unpack(WLinkPayload payload) {
        payload.resetIndex();
        // The string read spans the whole payload; for example, {"type":0,"code":0,"msg":""} maps
        // to a ContentBean with those three values.
        this.setPayloadLength(payload.length);
        this.setContent(payload.getString(payloadLength));
        try {
            setContentBean(GsonUtil.toObject(content, ContentBean.class));
        } catch (Exception e) {

        }
    }

    public int getPayloadLength() {
        return payloadLength;
    }

    public void setPayloadLength(int payloadLength) {
        this.payloadLength = payloadLength;
    }

    public static class ContentBean {

        /**
         * type : 0
         * code : 0
         * msg :
         */

        private int type;
        private int code;
        private String msg;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
