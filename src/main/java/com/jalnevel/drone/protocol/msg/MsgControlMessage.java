/*
 * Serializable control message carrying a numeric code and a unique cpuId, with Lombok @Data
 * accessors.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgControlMessage implements Serializable {
    private static final long serialVersionUID = 8175704901358126087L;
    private Integer code;
    /**
     * 唯一标识
     */
    private String cpuId;

    /**
     * Replaces Lombok's toString and prints cpuId before code.
     */
    @Override
    public String toString() {
        return "MsgControlMessage(cpuId=" + getCpuId() + ", code=" + getCode() + ")";
    }
}
