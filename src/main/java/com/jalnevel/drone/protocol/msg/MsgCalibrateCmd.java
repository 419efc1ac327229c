package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgCalibrateCmd implements Serializable {
    private static final long serialVersionUID = 4119728311557770580L;

    /**
     * cmd 0：罗盘校准 1：退出罗盘校准 2：罗盘校准已无效 3：重新校准罗盘
     * 4：水平校准 5：加速度计校准 6：退出加速度计校准 7：水平校准已无效
     * 8：绑定/解绑长寿命电池 9：开始/停止NFC检测 10：查询NFC标签号
     * 11：查询NFC功能状态 12：绑定/解绑航点偏移功能
     */
    private char msgType;
    /**
     * cmd takes one of the codes 0 to 12 listed above, all of which fit in a byte.
     */
    private byte cmd;
    private String uavSerial;
    private int code;
}
