/*
 * Serializable Lombok @Data bean holding a UAV serial, a START or QUERY command, a success code
 * and an error message.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

import java.io.Serializable;

@Data
public class UavUpdateStartCmd implements Serializable {
    private static final long serialVersionUID = 2550968387089866959L;

    public enum CmdType{
        START,
        QUERY,
    }

    private String uavSerial;
    private CmdType cmd;
    private Integer success; //0:成功, 1:失败.
    private String errorMsg;
}
