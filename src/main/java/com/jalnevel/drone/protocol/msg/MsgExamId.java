/*
 * A serializable holder for taskId, snId, status, expireTime and tenantId; it has no constraints,
 * so any field may be null.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MsgExamId implements Serializable {

    private static final long serialVersionUID = 8685492367069871044L;

    /**
     * 任务id
     */
    private String taskId;

    private String snId;

    private String status;

    private Long expireTime;

    private String tenantId;

}
