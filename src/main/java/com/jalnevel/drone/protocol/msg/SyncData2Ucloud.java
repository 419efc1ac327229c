/*
 * Serializable data holder with Lombok accessors for channel, business, student, coach and drone
 * fields; its Bean Validation constraints take effect only when a validator checks the object.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@lombok.Data
public class SyncData2Ucloud implements Serializable {
    private static final long serialVersionUID = -5812889822845382773L;
    private String channelId;
    private String bizNo;
    @NotNull(message = "type不能为空") private Integer type;
    private String studentUserId;
    private Integer studentType;
    /**
     * Min and Max accept null, so NotNull is what rejects a missing value; 0 through 3 inclusive
     * pass.
     */
    @NotNull(message = "业务类型不能为空")
    @Min(value = 0, message = "业务类型最小值0")
    @Max(value = 3, message = "业务类型最大值3")
    private Integer businessType;
    private String coachId;
    private String coachUserId;
    private String coachName;

    @NotBlank(message = "无人机编号不能为空")
    private String uavSerial;
    private String tenantId;
}
