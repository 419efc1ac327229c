/*
 * Describes a mock practice command: the action plus the student, drone, subject, standard, course
 * and field context, with optional center and view points and a light switch setting. Only cmd,
 * studentUserId, uavSubjectId, standardId, uavId and uavSerial carry constraints, and those apply
 * only when a Bean Validation validator runs; every other field may be null.
 */
package com.jalnevel.drone.protocol.msg;

import com.jalnevel.drone.protocol.model.LocationDto;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 模拟练习指令
 */
@Data
public class MsgMockPracticeCmd implements Serializable {
    private static final long serialVersionUID = -9131844648327301642L;
    
    /**
     * NotNull accepts any enum constant, while the NotBlank string fields below also reject empty
     * and whitespace-only text.
     */
    @NotNull(message = "cmd不能为空")
    private CmdEnum           cmd;
    /**
     * 学员用户id
     */
    @NotBlank(message = "学员的用户id不能为空")
    private String            studentUserId;
    
    /**
     * 学员表id
     */
    private String            studentId;
    /**
     * 教练id
     */
    private String            coachId;
    /**
     * 业务类型
     */
    private Integer           businessType;
    /**
     * 飞行内容来源
     */
    private Integer           flyContentSourceType;
    /**
     * 无人机科目id
     */
    @NotBlank(message = "科目id不能为空")
    private String            uavSubjectId;
    /**
     * 招生许可id
     */
    private String            licenseId;
    /**
     * 飞行场id
     */
    private String            fieldId;
    /**
     * 标准id
     */
    @NotBlank(message = "标准id不能为空")
    private String            standardId;
    /**
     * 无人机id
     */
    @NotBlank(message = "无人机id不能为空")
    private String            uavId;
    /**
     * 无人机编号
     */
    @NotBlank(message = "无人机编号不能为空")
    private String            uavSerial;
    /**
     * 租户id
     */
    private String            tenantId;
    /**
     * 课程id
     */
    private String            courseId;
    /**
     * 课程子id
     */
    private String            courseItemId;
    /**
     * 中心点
     */
    private LocationDto       centerPoint;
    /**
     * 观察点
     */
    private LocationDto       viewPoint;
    
    /**
     * 灯开关
     */
    private String            lightSwitch;
    
    
    
    /**
     * Unlike the exam command enum, this one has no EXIT action, so the two enums are not
     * interchangeable.
     */
    public enum CmdEnum {
        START, END, END_AND_START;
    }
}
