/*
 * Serializable one-flag holder; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.jalnevel.drone.protocol.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class VrNoticeData implements Serializable {
    private static final long serialVersionUID = -4097362039856705766L;

    private boolean closeClient;


}
