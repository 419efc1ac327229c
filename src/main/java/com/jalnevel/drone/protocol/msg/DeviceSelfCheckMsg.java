/*
 * Self-check report for one UAV, with Lombok-generated accessors and a static factory that fills
 * all three fields.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

@Data
public class DeviceSelfCheckMsg {
    private String uavSerial;
    /**
     * 自检状态
     */
    private int selfCheckingStatus;

    /**
     * 上报时间
     */
    private long utcTime;

    /**
     * Status and time are unboxed into primitive fields, so a null argument for either throws
     * NullPointerException.
     */
    public static DeviceSelfCheckMsg parse(String uavSerial, Integer selfCheckingStatus, Long utcTime) {
        DeviceSelfCheckMsg msg = new DeviceSelfCheckMsg();
        msg.setSelfCheckingStatus(selfCheckingStatus);
        msg.setUavSerial(uavSerial);
        msg.setUtcTime(utcTime);
        return msg;
    }
}
