/*
 * Practice-flight monitoring data passed between Android components as a Parcelable: seven
 * strings, two ints and seven nested Parcelable entities covering standard, chapter, flight
 * content, field, drone, student and licence. There is only a no-arg constructor, so senders fill
 * the object through setters. Receivers get it back through CREATOR, which calls the protected
 * Parcel constructor. The Parcel constructor and writeToParcel must keep the same field sequence
 * and the same read/write type for each field, since the Parcel stores only values in order.
 */
package com.jalnevel.module.fly.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnevel.module.common.bean.ClassStudentEntity;
import com.jalnevel.module.common.bean.ExamStandardEntity;
import com.jalnevel.module.common.bean.LicenseEntity;
import com.jalnevel.module.common.bean.SubjectChapterEntity;
import com.jalnevel.module.common.bean.SubjectContentEntity;
import com.jalnevel.module.common.bean.UavEntity;

/**
 * @Description : 操控监控数据
 */

public class PracticeMonitorEntity implements Parcelable {

  /**
   * Leaves every string and entity null and both ints 0 until setters fill them in.
   */
  public PracticeMonitorEntity() {
  }

  /**
   * Mirrors writeToParcel one value at a time. A missing, extra or reordered read makes every
   * following field take the wrong data.
   */
  protected PracticeMonitorEntity(Parcel in) {
    businessId = in.readString();
    // businessType and flyContentType are ints, so readInt matches the writeInt on the other side.
    // Using a string read here would misalign everything after it.
    businessType = in.readInt();
    flyContentType = in.readInt();
    flyContentSourceParentName = in.readString();
    coachId = in.readString();
    coachName = in.readString();
    tenantId = in.readString();
    trainRecordId = in.readString();
    gradeId = in.readString();
    // Nested entities are read with their own class loaders in the order standard, chapter,
    // subject content, field, drone, student, licence. Entities written as null come back null.
    standardEntity = in.readParcelable(ExamStandardEntity.class.getClassLoader());
    subjectChapterEntity = in.readParcelable(SubjectChapterEntity.class.getClassLoader());
    subjectEntity = in.readParcelable(SubjectContentEntity.class.getClassLoader());
    fieldEntity = in.readParcelable(FieldInfoEntity.class.getClassLoader());
    droneEntity = in.readParcelable(UavEntity.class.getClassLoader());
    studentEntity = in.readParcelable(ClassStudentEntity.class.getClassLoader());
    licenseEntity = in.readParcelable(LicenseEntity.class.getClassLoader());
  }

  public String getGradeId() {
    return gradeId;
  }

  public void setGradeId(String gradeId) {
    this.gradeId = gradeId;
  }

  public SubjectChapterEntity getSubjectChapterEntity() {
    return subjectChapterEntity;
  }

  public void setSubjectChapterEntity(SubjectChapterEntity subjectChapterEntity) {
    this.subjectChapterEntity = subjectChapterEntity;
  }

  public SubjectContentEntity getSubjectEntity() {
    return subjectEntity;
  }

  public void setSubjectEntity(SubjectContentEntity subjectEntity) {
    this.subjectEntity = subjectEntity;
  }

  public ClassStudentEntity getStudentEntity() {
    return studentEntity;
  }

  public void setStudentEntity(ClassStudentEntity studentEntity) {
    this.studentEntity = studentEntity;
  }

  private String businessId;
  private int businessType;
  private int flyContentType;
  private String flyContentSourceParentName;
  private String coachId;
  private String coachName;
  private String tenantId;
  private String trainRecordId;
  //学员年级id
  private String gradeId;
  //考核标准
  private ExamStandardEntity standardEntity;
  //课程章
  private SubjectChapterEntity subjectChapterEntity;
  //飞行内容数据
  private SubjectContentEntity subjectEntity;
  //场区
  private FieldInfoEntity fieldEntity;
  //无人机
  private UavEntity droneEntity;
  //飞手
  private ClassStudentEntity studentEntity;
  //证书数据
  private LicenseEntity licenseEntity;

  public String getBusinessId() {
    return businessId;
  }

  public void setBusinessId(String businessId) {
    this.businessId = businessId;
  }

  public int getBusinessType() {
    return businessType;
  }

  public void setBusinessType(int businessType) {
    this.businessType = businessType;
  }

  public int getFlyContentType() {
    return flyContentType;
  }

  public void setFlyContentType(int flyContentType) {
    this.flyContentType = flyContentType;
  }

  public String getFlyContentSourceParentName() {
    return flyContentSourceParentName;
  }

  public void setFlyContentSourceParentName(String flyContentSourceParentName) {
    this.flyContentSourceParentName = flyContentSourceParentName;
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

  public String getTenantId() {
    return tenantId;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  public FieldInfoEntity getFieldEntity() {
    return fieldEntity;
  }

  public void setFieldEntity(FieldInfoEntity fieldEntity) {
    this.fieldEntity = fieldEntity;
  }

  /**
   * The drone entity's getter and setter keep the droneEntity name here, while ExamMonitorEntity
   * exposes the same field as UavEntity.
   */
  public UavEntity getDroneEntity() {
    return droneEntity;
  }

  public void setDroneEntity(UavEntity droneEntity) {
    this.droneEntity = droneEntity;
  }

  public String getTrainRecordId() {
    return trainRecordId;
  }

  public void setTrainRecordId(String trainRecordId) {
    this.trainRecordId = trainRecordId;
  }

  public ExamStandardEntity getStandardEntity() {
    return standardEntity;
  }

  public void setStandardEntity(ExamStandardEntity standardEntity) {
    this.standardEntity = standardEntity;
  }

  public LicenseEntity getLicenseEntity() {
    return licenseEntity;
  }

  public void setLicenseEntity(LicenseEntity licenseEntity) {
    this.licenseEntity = licenseEntity;
  }

  /**
   * Used by Android to rebuild instances from a Parcel. createFromParcel delegates to the
   * protected constructor, and newArray returns a null-filled array of the requested size.
   */
  public static final Creator<PracticeMonitorEntity> CREATOR = new Creator<PracticeMonitorEntity>() {
    @Override
    public PracticeMonitorEntity createFromParcel(Parcel in) {
      return new PracticeMonitorEntity(in);
    }

    @Override
    public PracticeMonitorEntity[] newArray(int size) {
      return new PracticeMonitorEntity[size];
    }
  };

  /**
   * 0 means the written data holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Write order is businessId, the two ints, six more strings, then the seven nested entities. The
   * flags are passed unchanged to each nested entity.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(businessId);
    dest.writeInt(businessType);
    dest.writeInt(flyContentType);
    dest.writeString(flyContentSourceParentName);
    dest.writeString(coachId);
    dest.writeString(coachName);
    dest.writeString(tenantId);
    dest.writeString(trainRecordId);
    dest.writeString(gradeId);
    dest.writeParcelable(standardEntity, flags);
    dest.writeParcelable(subjectChapterEntity, flags);
    dest.writeParcelable(subjectEntity, flags);
    dest.writeParcelable(fieldEntity, flags);
    dest.writeParcelable(droneEntity, flags);
    dest.writeParcelable(studentEntity, flags);
    dest.writeParcelable(licenseEntity, flags);
  }

}
