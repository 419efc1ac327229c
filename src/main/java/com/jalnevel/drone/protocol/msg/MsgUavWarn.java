/*
 * Alarm request message whose only content is a tenant ID; Lombok supplies its accessors.
 */
package com.jalnevel.drone.protocol.msg;

import lombok.Data;

import java.io.Serializable;

/**
 * 告警信息， 请求消息:{"tenantId" : "3456754356"}
 */

@Data
public class MsgUavWarn implements Serializable {

    private static final long serialVersionUID = -3923315512274988138L;

    private String tenantId;   // ID

}
