/*
 * Serializable message holding a single sn string, with Lombok-generated accessors.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgRequestError implements Serializable {
    private String sn;
}
