/*
 * Serializable Lombok data holder for a wind information request, keyed by tenant and device
 * serial.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

/**
 * 获取Wind信息
 */
@Data
public class MsgGetWind implements Serializable {
    private static final long serialVersionUID = -6285210038942457327L;
    private String            tenantId;
    /**
     * This is a Boolean wrapper, so it may be null, and Lombok names its getter getIsPlatform.
     */
    private Boolean           isPlatform;
    private String            deviceSn;
}
