/*
 * Bundles the context of one monitored flight session: the appointment and training record ids,
 * the business and content type codes, the coach and tenant, the role code, and the related field,
 * UAV, exam standard, license, student, chapter and subject objects. It is Parcelable so the whole
 * bundle can pass between Android components. writeToParcel writes the scalar values first and
 * then each nested Parcelable, and the Parcel constructor reads them back in the same order.
 * Nested objects are written through their own Parcelable code, so a FieldInfoEntity crosses with
 * only the parts it parcels itself.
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

public class MonitorEntity implements Parcelable {

    private String appointmentId;
    private int businessType; //考核类型　1:执照考核　2:综合训练
    private int flyContentType; //飞行内容类型　1:考核科目 2:训练科目 3:签派飞行
    private String flyContentSourceParentName;
    private String coachId;
    private String coachName;
    private String tenantId;
    private FieldInfoEntity fieldEntity;
    private UavEntity uavEntity;
    private String trainRecordId;
    private ExamStandardEntity standardEntity; //标准模版
    private LicenseEntity licenseEntity; //学员类型相关
    private int roleCode; // 1:学员   2:教员
    private ClassStudentEntity studentEntity;

    private SubjectChapterEntity subjectChapterEntity;
    private SubjectContentEntity subjectEntity;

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


    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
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

    public UavEntity getUavEntity() {
        return uavEntity;
    }

    public void setUavEntity(UavEntity uavEntity) {
        this.uavEntity = uavEntity;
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

    public int getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(int roleCode) {
        this.roleCode = roleCode;
    }


    /**
     * Leaves every reference null and every int 0; callers fill the object through the setters.
     */
    public MonitorEntity() {
    }


    /**
     * The read order must mirror writeToParcel exactly: nine scalar values, then seven nested
     * objects from standardEntity to licenseEntity. This order differs from the declaration order,
     * so follow writeToParcel when adding a field.
     */
    protected MonitorEntity(Parcel in) {
        appointmentId = in.readString();
        businessType = in.readInt();
        flyContentType = in.readInt();
        flyContentSourceParentName = in.readString();
        coachId = in.readString();
        coachName = in.readString();
        tenantId = in.readString();
        trainRecordId = in.readString();
        roleCode = in.readInt();
        // Each nested object is read with its own class loader so its CREATOR can be found; a null
        // written for any of them comes back as null.
        standardEntity = in.readParcelable(ExamStandardEntity.class.getClassLoader());
        subjectChapterEntity = in.readParcelable(SubjectChapterEntity.class.getClassLoader());
        subjectEntity = in.readParcelable(SubjectContentEntity.class.getClassLoader());
        fieldEntity = in.readParcelable(FieldInfoEntity.class.getClassLoader());
        uavEntity = in.readParcelable(UavEntity.class.getClassLoader());
        studentEntity = in.readParcelable(ClassStudentEntity.class.getClassLoader());
        licenseEntity = in.readParcelable(LicenseEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString records the null and readString returns it.
        dest.writeString(appointmentId);
        dest.writeInt(businessType);
        dest.writeInt(flyContentType);
        dest.writeString(flyContentSourceParentName);
        dest.writeString(coachId);
        dest.writeString(coachName);
        dest.writeString(tenantId);
        dest.writeString(trainRecordId);
        dest.writeInt(roleCode);
        // writeParcelable also writes the class name, which readParcelable uses to find the
        // matching CREATOR.
        dest.writeParcelable(standardEntity, flags);
        dest.writeParcelable(subjectChapterEntity, flags);
        dest.writeParcelable(subjectEntity, flags);
        dest.writeParcelable(fieldEntity, flags);
        dest.writeParcelable(uavEntity, flags);
        dest.writeParcelable(studentEntity, flags);
        dest.writeParcelable(licenseEntity, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are involved, so no content flags are reported.
        return 0;
    }

    /**
     * Android requires this field to recreate instances and arrays from a parcel.
     */
    public static final Creator<MonitorEntity> CREATOR = new Creator<MonitorEntity>() {
        @Override
        public MonitorEntity createFromParcel(Parcel in) {
            return new MonitorEntity(in);
        }

        @Override
        public MonitorEntity[] newArray(int size) {
            return new MonitorEntity[size];
        }
    };
}
