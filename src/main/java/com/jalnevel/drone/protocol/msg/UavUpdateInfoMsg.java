/*
 * Serializable Lombok @Data bean reporting a UAV's update state and progress together with its
 * position, speed, time and sub-entries.
 */
package com.jalnevel.drone.protocol.msg;

import com.jalnevel.drone.protocol.model.UavSubUpdateInfoMsg;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UavUpdateInfoMsg implements Serializable {
    private static final long serialVersionUID = 684967799911851961L;

    private String uavSerial;

    private Integer state; //非0表示异常

    private Integer progress;  //更新进度, 0~100

    private Long utcTime;

    /**
     * These primitive doubles read 0 when never set, whereas the boxed fields stay null.
     */
    private double lon;

    private double lat;

    private double altitude;

    private double height;

    private double groundSpeed;

    private Integer onAir;

    private List<UavSubUpdateInfoMsg> subList;

}
