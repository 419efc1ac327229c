/*
 * Holds one flight monitoring sheet: its ids, status and business type, the student with licenses,
 * the device, field and exam standard, the course content, the in-flight record, and the course or
 * task that the flight belongs to. It can be passed between Android components as a Parcelable.
 * The parcel constructor reads the fields back in exactly the order writeToParcel writes them.
 * createChapter turns whichever of courseItemInfo or taskInfo is set into a chapter, and
 * courseItemInfo is checked first.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 飞行监控单
 */
class MonitorInfoEntity() : Parcelable {
    var id: String = ""
    var flyContentSourceType: Int = 0
    var status: Int? = 0
    var appointmentId: String? = null
    var businessType: Int = 0
    var student: ClassStudentEntity? = null
    var device: UavEntity? = null
    var uavField: UavFieldEntity? = null
    var studentAllLicense: List<LicenseEntity>? = mutableListOf()
    var license: LicenseEntity? = null
    var standard: ExamStandardEntity? = null

    /** 课程内容 */
    var subject: SubjectContentEntity? = null

    /** 飞行中的飞行记录 */
    var lastFlyRecord: LastFlyInfoEntity? = null

    /** 课程 */
    var courseItemInfo: SubjectChapterEntity? = null

    /** 任务 */
    var taskInfo: TaskInfoEntity? = null

    /**
     * 获取课程
     */
    fun createChapter(): SubjectChapterEntity? {
        // Course info wins: when both courseItemInfo and taskInfo are set, the task is ignored and
        // the chapter carries no task record or answer ids.
        if (courseItemInfo != null) {
            return SubjectChapterEntity().apply {
                courseId = courseItemInfo?.courseId ?: ""
                courseItemId = courseItemInfo?.id ?: ""
                flyContentSourceType = EnumFlyContentSourceType.COURSE.code
            }
        }
        // Reached only when courseItemInfo is null; unlike the course branch, this one also copies
        // the task record, task and answer ids.
        if (taskInfo != null) {
            return SubjectChapterEntity().apply {
                courseId = taskInfo?.courseId ?: ""
                courseItemId = taskInfo?.courseItemId ?: ""
                taskRecordId = taskInfo?.id ?: ""
                taskId = taskInfo?.taskId ?: ""
                answerId = taskInfo?.answerId ?: ""
                flyContentSourceType = EnumFlyContentSourceType.TASK.code
            }
        }

        // Returned when the sheet is linked to neither a course nor a task.
        return null
    }

    var coach: CoachEntity? = null

    /** 角色 */
    var roleCode: Int = 0

    /**
     * 飞行画面的监控配置
     */
    var monitorModel = 0

    /**
     * Each read must match writeToParcel one-for-one and in the same order. A field added, dropped
     * or moved on only one side shifts every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString().toString()
        flyContentSourceType = parcel.readInt()
        // status is nullable, so it goes through writeValue and readValue, which carry a type tag;
        // a null status comes back as null.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        appointmentId = parcel.readString()
        businessType = parcel.readInt()
        student = parcel.readParcelable(ClassStudentEntity::class.java.classLoader)
        device = parcel.readParcelable(UavEntity::class.java.classLoader)
        uavField = parcel.readParcelable(UavFieldEntity::class.java.classLoader)
        // Paired with writeTypedList; a null list is written as a marker and read back as null
        // rather than an empty list.
        studentAllLicense =
            parcel.createTypedArrayList(LicenseEntity.CREATOR)
        license = parcel.readParcelable(LicenseEntity::class.java.classLoader)
        standard = parcel.readParcelable(ExamStandardEntity::class.java.classLoader)
        subject = parcel.readParcelable(SubjectContentEntity::class.java.classLoader)
        lastFlyRecord = parcel.readParcelable(LastFlyInfoEntity::class.java.classLoader)
        courseItemInfo = parcel.readParcelable(SubjectChapterEntity::class.java.classLoader)
        taskInfo = parcel.readParcelable(TaskInfoEntity::class.java.classLoader)
        roleCode = parcel.readInt()
        monitorModel = parcel.readInt()
    }

    /**
     * The order of these writes is the parcel layout that the Parcel constructor relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(flyContentSourceType)
        parcel.writeValue(status)
        parcel.writeString(appointmentId)
        parcel.writeInt(businessType)
        parcel.writeParcelable(student, flags)
        parcel.writeParcelable(device, flags)
        parcel.writeParcelable(uavField, flags)
        parcel.writeTypedList(studentAllLicense)
        parcel.writeParcelable(license, flags)
        parcel.writeParcelable(standard, flags)
        parcel.writeParcelable(subject, flags)
        parcel.writeParcelable(lastFlyRecord, flags)
        parcel.writeParcelable(courseItemInfo, flags)
        parcel.writeParcelable(taskInfo, flags)
        parcel.writeInt(roleCode)
        parcel.writeInt(monitorModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object must be named CREATOR so that Android can find it and rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MonitorInfoEntity> {
        override fun createFromParcel(parcel: Parcel): MonitorInfoEntity {
            return MonitorInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<MonitorInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
