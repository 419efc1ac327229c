/*
 * Acknowledgement pairing a byte result code with a message, printed by toString as a JSON-style
 * string.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgAppAck implements Serializable {
    private static final long serialVersionUID = -5135718684246669517L;

    /**
     * Building with the no-arg constructor leaves ackCode at 0, which equals FAIL.
     */
    public static final byte SUCCESS = 1;
    public static final byte FAIL = 0;
    private byte ackCode;
    private String ackMsg;

    public MsgAppAck() {
    }

    public MsgAppAck(byte ackCode, String ackMsg) {
        this.ackCode = ackCode;
        this.ackMsg = ackMsg;
    }

    /**
     * ackCode 1 with ackMsg ok prints {"ackCode":1,"ackMsg":"ok"}.
     */
    @Override
    public String toString() {
        return "{\"ackCode\":" + this.ackCode
                + ",\"ackMsg\":\"" + this.ackMsg + "\"" + "}";
    }
}
