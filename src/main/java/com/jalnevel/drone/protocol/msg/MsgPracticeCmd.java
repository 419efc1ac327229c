/*
 * Serializable message carrying a practice command plus the student, coach, course, field and
 * drone identifiers that go with it, with Lombok generating accessors, equals and hashCode. Its
 * annotations require a command, business and flight content source types from 0 to 3, and a drone
 * serial, but they are checked only when a Bean Validation validator runs.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @Description 通用实操练习指令描述
 **/
@Data
public class MsgPracticeCmd implements Serializable {

    /**
     * Five commands. Only cmd is required, so the other fields may be null for any of them.
     */
    public enum CmdEnum {
        START_PRACTICE,
        END_PRACTICE,
        FORCE_END_PRACTICE,
        // 还原
        RESTART,
        // 跳转下题
        NEXT_PRACTICE
    }

    /**
     * Fixed so that serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 2455440025685652215L;

    @NotNull(message = "实操指令不能为空")
    private CmdEnum cmd;

    private String studentUserId;

    private String studentId;

    private String studentName;

    private Integer studentType;

    private Integer roleCode;

    private String gradeId;

    @Max(value = 3, message = "业务类型最大值3")
    @Min(value = 0, message = "业务类型最小值0")
    @NotNull(message = "业务类型不能为空")
    private Integer businessType;

    @Max(value = 3, message = "飞行内容来源类型最大值3")
    @Min(value = 0, message = "飞行内容来源类型最小值0")
    @NotNull(message = "飞行内容来源类型不能为空")
    private Integer flyContentSourceType;

    private String appointmentId;

    private Integer examinerType;

    private String coachId;

    private String coachUserId;

    private String coachName;

    private String mangerId;

    private String mangerName;

    private String uavSubjectId;

    private String taskRecordId;

    private String answerId;

    private String courseId;

    private String courseItemId;

    private String licenceId;

    private String licenceName;

    private String fieldId;

    private String standardId;

    private String uavId;
    /**
     * Rejects null, empty and whitespace-only serials.
     */
    @NotBlank(message = "无人机序列号不能为空")
    private String uavSerial;

    private String uavName;

    private String tenantId;

    private String trainRecordId;

    private String lightSwitch;
}
