/*
 * Lombok accessors for tenantId, an isPlatform flag and deviceSn; unlike the other classes, it is
 * not Serializable.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

@Data
public class MsgGetBaseStation {

    private String tenantId;

    private Boolean isPlatform;

    private String deviceSn;
}
