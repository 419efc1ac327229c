/*
 * Carries one exam command for a drone, together with the ids of the student, exam record,
 * subject, field, standard, drone and tenant it applies to. When a Bean Validation validator
 * checks an instance, it rejects a null cmd or any blank required id using the Chinese messages.
 * Coach, manager, licence, appointment, training and light fields carry no constraint and may be
 * null.
 */
package com.jalnevel.drone.protocol.msg;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field listed below.
 */
@Data
public class MsgExamCmd implements Serializable {

    /**
     * A fixed id keeps Java serialization stable; changing it makes earlier serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = -4629139682582993788L;

    /**
     * 指令
     */
    @NotNull(message = "cmd指令不能为空")
    private CmdEnum cmd;

    /**
     * 考生id
     */
    @NotBlank(message = "考生id不能为空")
    private String examStudentId;

    /**
     * 考生记录id
     */
    @NotBlank(message = "考生记录id不能为空")
    private String examRecordId;

    /**
     * gradeId has no constraint, so it may be null or blank.
     */
    private String gradeId;
    /**
     * 教练id
     */
    private String coachId;
    /**
     * 教练名称
     */
    private String coachName;
    /**
     * 管理员id
     */
    private String mangerId;
    /**
     * 管理员名称
     */
    private String mangerName;

    /**
     * 科目id
     */
    @NotBlank(message = "科目id不能为空")
    private String uavSubjectId;

    /**
     * 执照id
     */
    private String licenceId;

    /**
     * 场地id
     */
    @NotBlank(message = "场地id不能为空")
    private String fieldId;
    /**
     * 标准id
     */
    @NotBlank(message = "标准id不能为空")
    private String standardId;

    /**
     * 无人机id
     */
    @NotBlank(message = "无人机id不能为空")
    private String uavId;

    /**
     * 无人机序列号
     */
    @NotBlank(message = "无人机编号不能为空")
    private String uavSerial;

    /**
     * 无人机名称
     */
    private String uavName;

    /**
     * 预约id
     */
    private String appointmentId;

    /**
     * 培训记录id
     */
    private String trainRecordId;

    /**
     * 分校id
     */
    @NotBlank(message = "分校id不能为空")
    private String tenantId;

    /**
     * 灯光开关
     */
    private String lightSwitch;

    public enum CmdEnum {
        /**
         * 开始考试
         */
        START_EXAM,

        /**
         * 结束考试
         */
        END_EXAM,

        /**
         * 强制结束考试
         */
        FORCE_END_EXAM;
    }
}
