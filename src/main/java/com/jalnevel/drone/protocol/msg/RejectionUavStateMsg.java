/*
 * Serializable message naming a drone by serial number and tenant, with Lombok-generated accessors
 * and equality.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

@lombok.Data
public class RejectionUavStateMsg implements Serializable {
    private static final long serialVersionUID = -4313340608392952641L;

    /**
     * uavSerial 无人机序列号
     */
    private String uavSerial;

    private String tenantId;
}
