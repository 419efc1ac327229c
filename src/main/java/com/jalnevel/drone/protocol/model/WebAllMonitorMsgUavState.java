/*
 * Serializable snapshot of one UAV's reported state, with primitive fields except the serial and
 * tenant name; Lombok @Data generates accessors and value-based equality.
 */
package com.jalnevel.drone.protocol.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class WebAllMonitorMsgUavState  implements Serializable {
    private static final long serialVersionUID = 4242946301563385778L;

    private long utcTime;
    private String uavSerial;
    private double lon;
    private double lat;
    private double altitude;
    private double height;
    private double voltage;
    private int batteryIndex;
    private int batteryRemain;
    private double angleVelocity;
    private double groundSpeed;
    /**
     * These narrow types mean callers must cast wider values, and a cast silently truncates
     * anything outside the short and byte ranges.
     */
    private short heading;
    private byte gpsNumber;
    private byte gpsFixType;

    private String belongingTenantName;
}
