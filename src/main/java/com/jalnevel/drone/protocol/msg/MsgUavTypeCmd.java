/*
 * Carries a request to change a drone's type, holding a command code and a CPU id string.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

import java.io.Serializable;

/**
 * 修改无人机类型的信息
 */

@Data
public class MsgUavTypeCmd implements Serializable {

    private static final long serialVersionUID = -3923315512274988138L;

    public final static int SET_UAV_TYPE_CMD = 1017;

    private int code;

    private String cpuId;

}
