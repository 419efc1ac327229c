package com.cn.jalnevel.lib_netty.xcoder;

/**
 * One WLink message: sender and receiver ids, message id and a payload of fixed length.
 */
public class WLinkPacket {

    public int from;
    public int to;
    public int msgid;
    public WLinkPayload payload;

    public WLinkPacket(int payloadLength) {
        payload = new WLinkPayload(payloadLength);
    }
}
