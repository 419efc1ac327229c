package com.jalnevel.drone.protocol.model;

import java.io.Serializable;

import lombok.Data;

/**
 * A point of a field or route, named like the LatLng points the app sends for the same field.
 */
@Data
public class LocationDto implements Serializable {
    private static final long serialVersionUID = 1;
    private Double latitude;
    private Double longitude;
    private Double altitude;
}
