/*
 * Serializable connection state of one drone, identified by its serial.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgConnectState implements Serializable {
    private static final long serialVersionUID = -7467970592570950704L;
    /**
     * 无人机连接状态
     */
    private String uavSerial;
    private String state;

    /**
     * state is a String, so it lines up with these values only by name, for example ONLINE.name().
     */
    public enum StateEnum {
        ONLINE,
        OFFLINE
    }
}
