/*
 * Serializable message carrying a device's training status and fault number; Lombok @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

/**
 * 训练状态消息
 */
@Data
public class MsgTrainingStatus implements Serializable {

    private static final long serialVersionUID = -6181151416769659612L;

    private String id;

    private String status; // 状态

    private String errorNumber; // 故障号

    private String deviceIp;// 设备端的ip
    private String deviceName;// 设备端的名称

    private String taskId;

    /**
     * Boxed Integer, so it may be null when no total has been set.
     */
    private Integer trainingNum;//训练的总数

    private String hardwareVersion;//无人机硬件版本
}
