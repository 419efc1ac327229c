/*
 * Exam monitoring data passed between Android components as a Parcelable: nine ids and names as
 * strings, plus five nested Parcelable entities for standard, licence, flight content, field and
 * drone. Senders build it with the full constructor, or with the no-arg constructor and setters.
 * Receivers get it back through CREATOR, which calls the Parcel constructor. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel keeps only values
 * in sequence. A new field has to go in at the same position in both.
 */
package com.jalnevel.module.fly.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnevel.module.common.bean.ExamStandardEntity;
import com.jalnevel.module.common.bean.LicenseEntity;
import com.jalnevel.module.common.bean.SubjectContentEntity;
import com.jalnevel.module.common.bean.UavEntity;

/**
 * @Description : 考试监控数据
 */
public class ExamMonitorEntity implements Parcelable {
  public ExamMonitorEntity() {
  }
  /**
   * Parameters follow the writeToParcel order (strings first, then standard before licence), not
   * the field declaration order. All fourteen fields are assigned as given, nulls included.
   */
  public ExamMonitorEntity(String examRecordId, String examStudentId, String studentUserId, String studentId, String studentName, String gradeId, String coachId, String coachName, String tenantId, ExamStandardEntity standardEntity, LicenseEntity licenceEntity, SubjectContentEntity subjectContentEntity, FieldInfoEntity fieldEntity, UavEntity droneEntity) {
    this.examRecordId = examRecordId;
    this.examStudentId = examStudentId;
    this.studentUserId = studentUserId;
    this.studentId = studentId;
    this.studentName = studentName;
    this.gradeId = gradeId;
    this.coachId = coachId;
    this.coachName = coachName;
    this.tenantId = tenantId;
    this.standardEntity = standardEntity;
    this.licenceEntity = licenceEntity;
    this.subjectContentEntity = subjectContentEntity;
    this.fieldEntity = fieldEntity;
    this.droneEntity = droneEntity;
  }

  private String examRecordId;

  private String examStudentId;

  private String studentUserId;

  private String studentId;

  private String studentName;
  //学员年级
  private String gradeId;

  private String coachId;

  private String coachName;
  //证书数据
  private LicenseEntity licenceEntity;
  //考试标准
  private ExamStandardEntity standardEntity;
  //租户id
  private String tenantId;
  //飞行内容数据
  private SubjectContentEntity subjectContentEntity;
  //场区
  private FieldInfoEntity fieldEntity;
  //无人机
  private UavEntity droneEntity;

  /**
   * Reads back exactly what writeToParcel wrote, in the same sequence. A read out of place shifts
   * every later read onto the wrong data. Null strings and null entities that were written come
   * back as null.
   */
  protected ExamMonitorEntity(Parcel in) {
    examRecordId = in.readString();
    examStudentId = in.readString();
    studentUserId = in.readString();
    studentId = in.readString();
    studentName = in.readString();
    gradeId = in.readString();
    coachId = in.readString();
    coachName = in.readString();
    tenantId = in.readString();
    // Each nested entity is read with its own class's loader so the Parcel can find that type's
    // CREATOR. Standard comes before licence here, matching the write side rather than the field
    // declarations.
    standardEntity = in.readParcelable(ExamStandardEntity.class.getClassLoader());
    licenceEntity = in.readParcelable(LicenseEntity.class.getClassLoader());
    subjectContentEntity = in.readParcelable(SubjectContentEntity.class.getClassLoader());
    fieldEntity = in.readParcelable(FieldInfoEntity.class.getClassLoader());
    droneEntity = in.readParcelable(UavEntity.class.getClassLoader());
  }

  /**
   * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor, and
   * newArray only allocates an array of nulls of the given size.
   */
  public static final Creator<ExamMonitorEntity> CREATOR = new Creator<ExamMonitorEntity>() {
    @Override
    public ExamMonitorEntity createFromParcel(Parcel in) {
      return new ExamMonitorEntity(in);
    }

    @Override
    public ExamMonitorEntity[] newArray(int size) {
      return new ExamMonitorEntity[size];
    }
  };

  /**
   * Returns 0 because none of the written values is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the nine strings first, then the five nested entities. Each nested entity handles its
   * own writing with the same flags.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(examRecordId);
    dest.writeString(examStudentId);
    dest.writeString(studentUserId);
    dest.writeString(studentId);
    dest.writeString(studentName);
    dest.writeString(gradeId);
    dest.writeString(coachId);
    dest.writeString(coachName);
    dest.writeString(tenantId);
    dest.writeParcelable(standardEntity, flags);
    dest.writeParcelable(licenceEntity, flags);
    dest.writeParcelable(subjectContentEntity, flags);
    dest.writeParcelable(fieldEntity, flags);
    dest.writeParcelable(droneEntity, flags);
  }

  public String getExamStudentId() {
    return examStudentId;
  }

  public void setExamStudentId(String examStudentId) {
    this.examStudentId = examStudentId;
  }

  public String getExamRecordId() {
    return examRecordId;
  }

  public void setExamRecordId(String examRecordId) {
    this.examRecordId = examRecordId;
  }

  public String getStudentUserId() {
    return studentUserId;
  }

  public void setStudentUserId(String studentUserId) {
    this.studentUserId = studentUserId;
  }

  public String getStudentId() {
    return studentId;
  }

  public void setStudentId(String studentId) {
    this.studentId = studentId;
  }

  public String getStudentName() {
    return studentName;
  }

  public void setStudentName(String studentName) {
    this.studentName = studentName;
  }

  public String getGradeId() {
    return gradeId;
  }

  public void setGradeId(String gradeId) {
    this.gradeId = gradeId;
  }

  public String getCoachId() {
    return coachId;
  }

  public void setCoachId(String coachId) {
    this.coachId = coachId;
  }

  public String getCoachName() {
    return coachName;
  }

  public void setCoachName(String coachName) {
    this.coachName = coachName;
  }

  public LicenseEntity getLicenceEntity() {
    return licenceEntity;
  }

  public void setLicenceEntity(LicenseEntity licenceEntity) {
    this.licenceEntity = licenceEntity;
  }

  public ExamStandardEntity getStandardEntity() {
    return standardEntity;
  }

  public void setStandardEntity(ExamStandardEntity standardEntity) {
    this.standardEntity = standardEntity;
  }

  public String getTenantId() {
    return tenantId;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  public SubjectContentEntity getSubjectContentEntity() {
    return subjectContentEntity;
  }

  public void setSubjectContentEntity(SubjectContentEntity subjectContentEntity) {
    this.subjectContentEntity = subjectContentEntity;
  }

  public FieldInfoEntity getFieldEntity() {
    return fieldEntity;
  }

  public void setFieldEntity(FieldInfoEntity fieldEntity) {
    this.fieldEntity = fieldEntity;
  }

  /**
   * This getter and the setter below read and write the droneEntity field under the UavEntity
   * name.
   */
  public UavEntity getUavEntity() {
    return droneEntity;
  }

  public void setUavEntity(UavEntity uavEntity) {
    this.droneEntity = uavEntity;
  }

  /**
   * Static accessor returning the same CREATOR instance.
   */
  public static Creator<ExamMonitorEntity> getCREATOR() {
    return CREATOR;
  }
}
