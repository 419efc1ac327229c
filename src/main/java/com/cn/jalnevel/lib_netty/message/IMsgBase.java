package com.cn.jalnevel.lib_netty.message;

import com.cn.jalnevel.lib_netty.xcoder.WLinkPacket;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPayload;

import java.io.Serializable;

/**
 * A WLink message: pack() writes it into a packet, unpack() reads it back from a payload.
 */
public interface IMsgBase extends Serializable {

    WLinkPacket pack();

    void unpack(WLinkPayload payload);
}
