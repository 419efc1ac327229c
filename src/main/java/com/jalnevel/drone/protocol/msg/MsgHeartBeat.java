/*
 * Serializable heartbeat message naming a drone serial and whether the client or the server sent
 * it.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgHeartBeat implements Serializable {
    private static final long serialVersionUID = 6665894658901378580L;
    
    public static final byte TYPE_CLIENT   = 0;
    public static final byte TYPE_SERVER   = 1;
    
    private String            uavSerial;
    /**
     * Defaults to 0, so an unset heartbeat reads as TYPE_CLIENT.
     */
    private byte              type;
}
