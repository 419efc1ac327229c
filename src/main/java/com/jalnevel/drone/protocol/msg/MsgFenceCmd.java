/*
 * A deprecated fence command that carries head, lat, lng, front, right and height as boxed
 * doubles, plus cpuId, an operation code and fenceId.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
@Deprecated
public class MsgFenceCmd implements Serializable {

    private Double head;

    private Double lat;

    private Double lng;

    private Double front;

    private Double right;

    private Double height;
    /**
     * cpuid
     */
    private String cpuId;

    /**
     * 操作类型
     */
    private Integer operation;

    /**
     * 围栏id
     */
    private Long fenceId;

}
