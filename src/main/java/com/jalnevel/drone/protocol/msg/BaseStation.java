/*
 * Serializable record of a station id with its longitude, latitude and altitude; Lombok supplies
 * accessors, equals, hashCode and toString.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseStation  implements Serializable {
    private static final long serialVersionUID = -4689738631440174821L;
    private String id;
    private double lon;
    private double lat;
    private double altitude;
}
