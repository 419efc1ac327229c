/*
 * Holds two coordinate pairs plus a cpuId and a type byte. The int setters below scale incoming
 * values down, so the generated getters return doubles.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
@Deprecated
public class MsgSendPoliceFence implements Serializable {
    private static final long serialVersionUID = -7564437019889125995L;

    private String cpuId;

    private byte type;

    private double c1x;
    private double c1y;
    private double c2x;
    private double c2y;

    // Coordinates arrive as integers scaled by 1e7
    public void setC1x(int value) {
        // For example, 1234567890 becomes 123.456789. The double divisor keeps the fraction.
        this.c1x = (double) value / 10000000.;
    }


    public void setC1y(int value) {
        this.c1y = (double) value / 10000000.;
    }

    public void setC2x(int value) {
        this.c2x = (double) value / 10000000.;
    }

    public void setC2y(int value) {
        this.c2y = (double) value / 10000000.;
    }
}
