/*
 * Holds one UAV evaluation message as a flat, serializable bean: the UAV's identity, a field's
 * named points, point lists and distance values, plus the person, course, exam, training and
 * tenant identifiers tied to it. It has no logic of its own, and Lombok @Data generates its
 * accessors, equals, hashCode and toString from every field.
 */
package com.jalnevel.drone.protocol.msg;

import com.jalnevel.drone.protocol.model.LocationDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MsgUavEvaluateInfo implements Serializable {
    /**
     * The fixed serialVersionUID keeps data serialized earlier readable after compatible field
     * changes, and changing it breaks reading that data.
     */
    private static final long serialVersionUID = 139510708721015706L;

    //是否主动推送评估结果
    private boolean activePushEvaluate;

    /**
     * Integer and Double fields stay null when unset, so callers must check for null before
     * unboxing them.
     */
    private Integer algorithmObjectType;

    private Integer type;
    private String uavId;
    private String uavSerial;
    private String uavName;
    private String fieldId;
    private String fieldName;
    private String fieldCode;
    private String fieldSecondCode;
    private LocationDto c1;
    private LocationDto c2;
    private LocationDto centerPoint;
    private LocationDto startReturnPoint;
    private LocationDto returnPoint;
    private List<LocationDto> points;
    private List<LocationDto> fencePoints;
    private LocationDto viewPoint;
    private LocationDto parkingApron;
    private Double deviDistValue;
    private Double pointRangeValue;
    private Double deviDist1;
    private Double deviDist2;

    private String userId;
    private Integer studentType;
    private Integer roleCode;
    private String studentId;
    private String avatar;
    private String studentName;
    private String gradeId;

    /**
     * This primitive defaults to 0, while the Integer fields default to null.
     */
    private int examinerType = 0;
    private String coachId;
    private String coachName;
    private String mangerId;
    private String mangerName;
    private String licenceId;
    private String licenceName;
    private String uavSubjectId;
    private String uavSubjectCode;
    private String uavSubjectName;
    private Integer flyContentType;
    private Integer flyContentSourceType;
    private Integer businessType;
    private String appointmentId;
    private String taskRecordId;
    private String answerId;
    private String courseId;
    private String courseItemId;
    private String standardId;
    private String standardName;
    private String examId;
    private String examName;
    private String examRecordId;
    private String examStudentId;
    private String trainRecordId;
    private String tenantId;
    private Integer simulation;

    /**
     * 上报飞行记录的客户端id
     */
    private String clientId;

    private String fieldBindUavSerial;
    /**
     * 场地绑定的无人机是否在线
     */
    private boolean fieldBindUavOnline;

    /**
     * 飞行数据Id
     */
    private String flyRecordId;
}
