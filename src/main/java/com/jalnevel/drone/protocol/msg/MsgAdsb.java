/*
 * Serializable message carrying only a tenant id, with Lombok @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgAdsb implements Serializable {
    private static final long serialVersionUID = -3923315512274988138L;

    /**
     * 租户id
     */
    private String tenantId;
}
