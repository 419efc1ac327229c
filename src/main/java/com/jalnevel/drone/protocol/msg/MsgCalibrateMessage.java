/*
 * Serializable message pairing a drone serial with calibration text, with accessors and equality
 * from Lombok @Data.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgCalibrateMessage implements Serializable {
    private static final long serialVersionUID = 5683296333624872288L;

    private String uavSerial;
    private String calibrateMessageText;
}
