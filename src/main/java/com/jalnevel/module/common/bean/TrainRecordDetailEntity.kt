/*
 * Holds the details of one training record and passes them between Android components by
 * flattening them into a Parcel. writeToParcel writes the fields in a fixed sequence, and the
 * Parcel constructor reads them back in that same sequence when CREATOR rebuilds the object.
 * Booleans travel as single bytes and nested entities as Parcelables. Fields that neither method
 * touches keep their declared initial values on the rebuilt copy.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor gives every field its default so the object can be filled
 * through setters. The Parcel constructor calls it first and then overwrites the parceled fields.
 */
class TrainRecordDetailEntity() : Parcelable {
    /**
     * 是否已评价
     */
    var beEvaluated = false
    var coachAvatar: String = ""
    var coachId: String = ""
    var coachName: String = ""
    var subjectCode: String = ""
    var courseItemName: String? = ""
    var courseId: String? = ""
    var courseItemId: String? = ""
    var courseName: String? = ""
    var businessType: Int = 0
    var id: String = ""
    var appointmentId: String = ""
    var introduction: String = ""
    var licenseId: String = ""
    var licenseName: String = ""
    var status: Int = 0

    /**
     * questionName is neither written nor read by the Parcel methods, so a rebuilt copy always
     * holds an empty string here.
     */
    var questionName: String? = ""
    var taskRecordId: String? = ""
    var answerId: String? = ""
    var flyContentSourceType: Int = 0
    var subjectContent: SubjectContentEntity? = null

    var student: ClassStudentEntity? = null
    var grade: ClassEntity? = null
    var lastSubject: SubjectContentEntity? = null
    var lastChapter: SubjectChapterEntity? = null
    var lastStandard: ExamStandardEntity? = null
    var lastUav: UavEntity? = null
    var lastField: UavFieldEntity? = null

    var lastFlyRecordId: String? = null
    var existFlyRecord: Boolean = false

    /**
     * A Parcel stores no field names, so these reads must match writeToParcel exactly in type and
     * order. Adding, removing or moving a field on one side only shifts every later read onto the
     * wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        // True is written as the byte 1, and any non-zero byte reads back as true.
        beEvaluated = parcel.readByte() != 0.toByte()
        // Prefixing an empty string turns readString's nullable result into the non-null String
        // these fields require.
        coachAvatar = "" + parcel.readString()
        coachId = "" + parcel.readString()
        coachName = "" + parcel.readString()
        subjectCode = "" + parcel.readString()
        courseItemName = parcel.readString()
        courseId = parcel.readString()
        courseItemId = parcel.readString()
        courseName = parcel.readString()
        businessType = parcel.readInt()
        id = "" + parcel.readString()
        appointmentId = "" + parcel.readString()
        introduction = "" + parcel.readString()
        licenseId = "" + parcel.readString()
        licenseName = "" + parcel.readString()
        status = parcel.readInt()
        taskRecordId = parcel.readString()
        answerId = parcel.readString()
        flyContentSourceType = parcel.readInt()
        // Each nested object is read with its own class's loader so the Parcel can build that
        // type. A null written by writeParcelable reads back as null.
        subjectContent = parcel.readParcelable(SubjectContentEntity::class.java.classLoader)
        student = parcel.readParcelable(ClassStudentEntity::class.java.classLoader)
        grade = parcel.readParcelable(ClassEntity::class.java.classLoader)
        lastSubject = parcel.readParcelable(SubjectContentEntity::class.java.classLoader)
        lastChapter = parcel.readParcelable(SubjectChapterEntity::class.java.classLoader)
        lastStandard = parcel.readParcelable(ExamStandardEntity::class.java.classLoader)
        lastUav = parcel.readParcelable(UavEntity::class.java.classLoader)
        lastField = parcel.readParcelable(UavFieldEntity::class.java.classLoader)
        lastFlyRecordId = parcel.readString()
        existFlyRecord = parcel.readByte() != 0.toByte()
    }

    /**
     * These properties are not part of the parcel. After a round trip they hold null, or 0 for
     * flyCount.
     */
    var beginTime: Any? = null
    var endTime: Any? = null
    var flyCount: Int? = 0
    var require: Any? = null
    var avgScore:String? = null
    var taskName: String? = null

    /**
     * Writes in the order the Parcel constructor reads, and passes flags unchanged to each nested
     * Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (beEvaluated) 1 else 0)
        parcel.writeString(coachAvatar)
        parcel.writeString(coachId)
        parcel.writeString(coachName)
        parcel.writeString(subjectCode)
        parcel.writeString(courseItemName)
        parcel.writeString(courseId)
        parcel.writeString(courseItemId)
        parcel.writeString(courseName)
        parcel.writeInt(businessType)
        parcel.writeString(id)
        parcel.writeString(appointmentId)
        parcel.writeString(introduction)
        parcel.writeString(licenseId)
        parcel.writeString(licenseName)
        parcel.writeInt(status)
        parcel.writeString(taskRecordId)
        parcel.writeString(answerId)
        parcel.writeInt(flyContentSourceType)
        parcel.writeParcelable(subjectContent, flags)
        parcel.writeParcelable(student, flags)
        parcel.writeParcelable(grade, flags)
        parcel.writeParcelable(lastSubject, flags)
        parcel.writeParcelable(lastChapter, flags)
        parcel.writeParcelable(lastStandard, flags)
        parcel.writeParcelable(lastUav, flags)
        parcel.writeParcelable(lastField, flags)
        parcel.writeString(lastFlyRecordId)
        parcel.writeByte(if (existFlyRecord) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TrainRecordDetailEntity> {
        override fun createFromParcel(parcel: Parcel): TrainRecordDetailEntity {
            return TrainRecordDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<TrainRecordDetailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
