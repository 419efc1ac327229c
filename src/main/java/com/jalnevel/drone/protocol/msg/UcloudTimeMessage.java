/*
 * Serializable message pairing a UAV serial and flying user ID with a duration; Lombok generates
 * accessors.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

import java.io.Serializable;

@Data
public class UcloudTimeMessage implements Serializable{
    private String uavSerial;
    private Long ucloudDuration;
    private String flyUserId;
}
