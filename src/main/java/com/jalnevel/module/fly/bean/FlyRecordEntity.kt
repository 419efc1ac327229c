/*
 * Holds one flight record and carries it between screens as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, and CREATOR builds instances
 * through that constructor. A field added on one side must be added at the same position on the
 * other, or every later value is read from the wrong bytes.
 */
package com.jalnevel.module.fly.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.ExaminerEntity
import com.jalnevel.module.common.bean.GradeEntity

/**
 * 飞行记录: one row of the flight record lists; handed on to the flight guide screens.
 */
class FlyRecordEntity() : Parcelable {
    var id: String = ""
    var businessType: Int = 0
    /** 1 练习 2 考核 */
    var evaluateType: Int = 0
    var examiner: ExaminerEntity? = null
    var grade: GradeEntity? = null
    var fieldName: String? = null
    var flyContentSourceType: Int = 0
    var flyDuration: Long = 0
    var flyStartTime: Long = 0
    var flyEndTime: Long? = null
    var hasError: Int = 0
    var licenseName: String? = null
    var pass: Int = 0
    var roleCode: Int = 0
    var score: Float = 0f
    var studentId: String? = null
    var studentName: String? = null
    var studentType: Int = 0
    var userAvatar: String? = null
    var coachId: String? = null
    var coachAvatar: String? = null
    var syncSn: String? = null
    var uavSerial: String? = null
    var uavSubjectName: String? = null
    var trainGuideDto: TrainGuideEntity = TrainGuideEntity(null, false)

    /**
     * Fields start from the no-argument constructor's defaults and are then overwritten from the
     * parcel.
     */
    constructor(parcel: Parcel) : this() {
        // writeToParcel never writes a null id, but a null read still falls back to an empty
        // string.
        id = parcel.readString() ?: ""
        businessType = parcel.readInt()
        evaluateType = parcel.readInt()
        // writeParcelable accepts null, so a record without an examiner or grade reads back with
        // null.
        examiner = parcel.readParcelable(ExaminerEntity::class.java.classLoader)
        grade = parcel.readParcelable(GradeEntity::class.java.classLoader)
        fieldName = parcel.readString()
        flyContentSourceType = parcel.readInt()
        flyDuration = parcel.readLong()
        flyStartTime = parcel.readLong()
        // readValue and writeValue keep a null end time distinct from 0, which readLong could not
        // do.
        flyEndTime = parcel.readValue(Long::class.java.classLoader) as Long?
        hasError = parcel.readInt()
        licenseName = parcel.readString()
        pass = parcel.readInt()
        roleCode = parcel.readInt()
        score = parcel.readFloat()
        studentId = parcel.readString()
        studentName = parcel.readString()
        studentType = parcel.readInt()
        userAvatar = parcel.readString()
        coachId = parcel.readString()
        coachAvatar = parcel.readString()
        syncSn = parcel.readString()
        uavSerial = parcel.readString()
        uavSubjectName = parcel.readString()
        // This is written from a non-null property, so a parcel made by writeToParcel always holds
        // it; if it is null, !! throws NullPointerException.
        trainGuideDto = parcel.readParcelable(TrainGuideEntity::class.java.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(businessType)
        parcel.writeInt(evaluateType)
        parcel.writeParcelable(examiner, flags)
        parcel.writeParcelable(grade, flags)
        parcel.writeString(fieldName)
        parcel.writeInt(flyContentSourceType)
        parcel.writeLong(flyDuration)
        parcel.writeLong(flyStartTime)
        parcel.writeValue(flyEndTime)
        parcel.writeInt(hasError)
        parcel.writeString(licenseName)
        parcel.writeInt(pass)
        parcel.writeInt(roleCode)
        parcel.writeFloat(score)
        parcel.writeString(studentId)
        parcel.writeString(studentName)
        parcel.writeInt(studentType)
        parcel.writeString(userAvatar)
        parcel.writeString(coachId)
        parcel.writeString(coachAvatar)
        parcel.writeString(syncSn)
        parcel.writeString(uavSerial)
        parcel.writeString(uavSubjectName)
        parcel.writeParcelable(trainGuideDto, flags)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<FlyRecordEntity> {
        override fun createFromParcel(parcel: Parcel) = FlyRecordEntity(parcel)
        override fun newArray(size: Int): Array<FlyRecordEntity?> = arrayOfNulls(size)
    }
}
