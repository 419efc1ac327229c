/*
 * Describes a ground station exam command: the action to take, the drone and subject it targets,
 * and the student, coach, user, tenant and return point it concerns. The constraint annotations
 * are enforced only when a Bean Validation validator checks the object.
 */
package com.jalnevel.drone.protocol.msg;

import com.jalnevel.drone.protocol.model.LocationDto;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 地面站考试指令
 */
@Data
public class MsgGroundStationExamCmd implements Serializable {
    private static final long serialVersionUID = -9131844648327301642L;
    
    @NotNull(message = "cmd不能为空")
    private CmdEnum           cmd;
    @NotNull(message = "业务类型不能为空")
    private Integer           type;
    /**
     * NotBlank also rejects empty and whitespace-only serials, unlike the NotNull checks on cmd,
     * type and subjectSubtype.
     */
    @NotBlank(message = "无人机编号不能为空")
    private String            uavSerial;
    @NotBlank(message = "科目id不能为空")
    private String            subjectId;
    @NotNull(message = "subjectSubtype不能为空")
    private Integer           subjectSubtype;
    private String            examStudentId;
    private String            answerId;
    /**
     * 教练id
     */
    private String            coachId;
    /**
     * 用户id
     */
    private String            userId;
    /**
     * 租户id
     */
    private String            tenantId;
    /**
     * 返航点
     */
    private LocationDto       returnPoint;
    
    
    
    /**
     * This enum is separate from the practice command enum, and EXIT exists only here.
     */
    public enum CmdEnum {
        START, END, EXIT, END_AND_START;
    }
}
