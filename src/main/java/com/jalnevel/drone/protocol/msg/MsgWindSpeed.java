package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

/**
 * 风速传感器
 *
 */
@lombok.Data
public class MsgWindSpeed implements Serializable {
    /**
     * The fixed serialVersionUID keeps existing serialized data readable. Change it only when the
     * field layout becomes incompatible. The primitive readings default to 0, so an unset value
     * looks like a real zero.
     */
    private static final long serialVersionUID = -8051694112025478111L;

    /**
     * payloadlength 负载的长度
     */
    private int payloadlength;

    /**
     * windDeviceNum 风速传感器序列号
     */
    private String windDeviceNum;

    /**
     * speed 风速
     */
    private float speed;

    /**
     * windDirection 风向
     */
    private float windDirection;

    /**
     * temperature 温度
     */
    private float temperature;

    /**
     * humidity 湿度
     */
    private float humidity;

    /**
     * pressure 气压
     */
    private float pressure;

    /**
     * lon 经度
     */
    private double lon;

    /**
     * lat 纬度
     */
    private double lat;

}
