/*
 * Lombok-generated data command carrying a tenant ID and monitor type; both boxed, so either may
 * be null.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

@Data
public class WaitingHallCmd {
    /**
     * 租户ID
     */
    private String tenantId;

    /**
     * 无人机监控类型
     */
    private Integer monitorType;

}
