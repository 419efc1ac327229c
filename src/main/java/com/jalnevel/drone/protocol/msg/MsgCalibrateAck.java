package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgCalibrateAck implements Serializable {
    private static final long serialVersionUID = 7749359521245687904L;
    /**
     * 传感器校准ack
     * type 校准设备 0：罗盘 1：加速度计 2：陀螺仪
     * ack  1：成功 0：失败
     * active 1连接;0，断开;
     */
    public final static int OK = 1;
    /**
     * OK and FAIL are the values for ack. type and active use the codes listed above.
     */
    public final static int FAIL = 0;

    private int type;
    private int ack;
    private int active;
}
