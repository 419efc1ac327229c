/*
 * Lombok-generated accessors carry a device id, action code and untyped result.
 */
package com.jalnevel.drone.protocol.msg;

/**
 * @description 发送给无人机的指令
 */
@lombok.Data
public class MsgUrgencyCmd {

    private String cpuId;
    private Integer actionCode;
    /**
     * result 指令结果
     */
    private Object result;

}
