/*
 * Serializable message pairing a device serial with an online flag and a type; Lombok @Data
 * generates the accessors.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeviceOnlineStateMsg implements Serializable {
    private static final long serialVersionUID = -992401223729425040L;
    private String sn;
    private boolean online;
    /**
     * 设备类型
     */
    private Integer type;
}
