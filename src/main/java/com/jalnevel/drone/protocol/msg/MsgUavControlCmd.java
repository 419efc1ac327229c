/*
 * Serializable remote-control command for one UAV: cmd holds a byte code such as the constants
 * below, and serialNumber selects the device.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

/**
 * uav远程控制
 *
 */
@Data
public class MsgUavControlCmd implements Serializable {

    private static final long serialVersionUID = 6703175139586831609L;

    public static final byte CS_RESET = 15;

    public static final byte UPDATE_MODULE_ANGLE = 23;//更新设备方位角

    public static final byte GET_ANGLE = 41; // 请求UAV的方位角

    public static final byte RESTART_MODULE = 31;//重启模块

    private byte cmd;

    private String serialNumber; // 设备的SN


    /**
     * Primitive float, so it reads as 0 when never set.
     */
    private float angle;

}
