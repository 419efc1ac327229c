/*
 * Event payload that carries only a tenant id, with Lombok-generated accessors and toString.
 */
package com.jalnevel.drone.protocol.msg.event;

import lombok.Data;
import lombok.ToString;

/**
 * 刷新场区事件
 */
@ToString
@Data
public class RefreshFieldEventMsg {
  private String tenantId;
}
