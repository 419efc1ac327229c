/*
 * Serializable result message for a UAV serial, holding a boxed pass value and an error message,
 * with Lombok accessors.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class GSRePlannedResultMsg  implements Serializable {
    private static final long serialVersionUID = -2701119238343089777L;
    private String uavSerial;
    private Integer pass;
    private String errorMsg;
}
