/*
 * Carries one exam record: examinee and examiner identifiers and names, licence, drone,
 * flight-track reference, flight time span, status, pass result and score, along with nested
 * device, examiner and field objects. Most fields have a getter and setter pair; pass, the nested
 * objects, standardName, totalScore and aiScore are read-only here, and aiScore is exposed only
 * through isFixedWing. That single comparison is the only logic in the class.
 */
package com.jalnevel.module.fly.bean;

import com.jalnevel.module.common.bean.ExaminerEntity;
import com.jalnevel.module.common.bean.UavEntity;

public class ExamRecordEntity {
    private String id;
    private String tenantId;//培训机构id
    private String examineeId;//学员id
    private String examineeUserId;//学员用户的userId
    private String studentName;//学员名称
    private String examinerUserId;//执照拥有者的userId
    private String coachName;//执照拥有者名称
    private String licenceId;//执照id
    private String licenceName;//执照名称
    private String uavId;//无人机id
    private String uavSerial;//无人机序列号
    private String trackId;//飞行记录id
    private long flyStartTime;//飞行开始时间（飞行记录第一个点的时间）
    private long flyEndTime;//飞行结束时间（飞行记录最后一个点的时间）
    private int status;//状态(0.未考试 1.已考试）
    private String description;//备注
    /**
     * Until assigned, pass holds the int default 0, which matches neither 1 nor 2.
     */
    private int pass;//考试结果，1 通过 2 不通过
    /**
     * The nested objects are returned as stored with no null check, so they are null whenever they
     * were never populated.
     */
    private UavEntity device;
    private ExaminerEntity examiner;
    private FieldInfoEntity uavField;
    private String standardName;//场地要素名称
    /**
     * Kept as text rather than a number, so arithmetic on the score needs a parse first.
     */
    private String totalScore;//分数
    /**
     * Despite the field name, its only use is the fixed-wing test in isFixedWing.
     */
    private int aiScore;//是否是固定翼无人机

    public int getPass() {
        return pass;
    }

    public UavEntity getDevice() {
        return device;
    }

    public ExaminerEntity getExaminer() {
        return examiner;
    }

    public FieldInfoEntity getUavField() {
        return uavField;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getTotalScore() {
        return totalScore;
    }
    /**
     * Only the exact value 1 counts: aiScore 1 gives true, while 0, 2 or any other value gives
     * false.
     */
    public boolean isFixedWing(){
        return aiScore==1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getExamineeId() {
        return examineeId;
    }

    public void setExamineeId(String examineeId) {
        this.examineeId = examineeId;
    }

    public String getExamineeUserId() {
        return examineeUserId;
    }

    public void setExamineeUserId(String examineeUserId) {
        this.examineeUserId = examineeUserId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getExaminerUserId() {
        return examinerUserId;
    }

    public void setExaminerUserId(String examinerUserId) {
        this.examinerUserId = examinerUserId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getLicenceId() {
        return licenceId;
    }

    public void setLicenceId(String licenceId) {
        this.licenceId = licenceId;
    }

    public String getLicenceName() {
        return licenceName;
    }

    public void setLicenceName(String licenceName) {
        this.licenceName = licenceName;
    }

    public String getUavId() {
        return uavId;
    }

    public void setUavId(String uavId) {
        this.uavId = uavId;
    }

    public String getUavSerial() {
        return uavSerial;
    }

    public void setUavSerial(String uavSerial) {
        this.uavSerial = uavSerial;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public long getFlyStartTime() {
        return flyStartTime;
    }

    public void setFlyStartTime(long flyStartTime) {
        this.flyStartTime = flyStartTime;
    }

    public long getFlyEndTime() {
        return flyEndTime;
    }

    public void setFlyEndTime(long flyEndTime) {
        this.flyEndTime = flyEndTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
