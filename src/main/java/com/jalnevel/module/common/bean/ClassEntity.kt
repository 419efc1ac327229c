/*
 * Carries a school class between screens as a Parcelable: writeToParcel writes the scalar fields
 * and position in one fixed order and the Parcel constructor reads them back in that order, so
 * coachList and timetableList arrive null.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A class (grade) of a school. joinStatus is the user's application state, status 0 an open
 * class, trainingMode the EnumClassMode code; times are ms. isCheck marks a class picked in a
 * filter. Lists are not parcelled.
 */
class ClassEntity() : Parcelable {
    var id: String = ""
    var name: String = ""
    var tenantId: String = ""
    var location: String? = null
    var position: ClassPositionEntity? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var maxNum: Int = 0
    var enrolledNum: Int = 0
    var enrolledYetNum: Int = 0
    var coachCount: Int = 0
    var coachList: List<ClassCoachEntity>? = null
    var timetableList: List<ClassScheduleEntity>? = null
    var joinStatus: Int? = null
    var status: Int = 0
    var trainingMode: Int = 0
    var studyOnTheGrade: Boolean = false
    var isCheck: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        tenantId = parcel.readString() ?: ""
        location = parcel.readString()
        // writeParcelable also records the class name, so reading needs a loader that can find
        // ClassPositionEntity; a null position comes back null.
        position = parcel.readParcelable(ClassPositionEntity::class.java.classLoader)
        startTime = parcel.readLong()
        endTime = parcel.readLong()
        maxNum = parcel.readInt()
        enrolledNum = parcel.readInt()
        enrolledYetNum = parcel.readInt()
        coachCount = parcel.readInt()
        // joinStatus is nullable, so it goes through writeValue/readValue, which store a type tag;
        // null round-trips as null, and the safe cast yields null for any non-Int.
        joinStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readInt()
        trainingMode = parcel.readInt()
        studyOnTheGrade = parcel.readByte() != 0.toByte()
        isCheck = parcel.readByte() != 0.toByte()
    }

    /**
     * Each write must sit at the same place as its read in the constructor; a field added to only
     * one side shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(tenantId)
        parcel.writeString(location)
        parcel.writeParcelable(position, flags)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(maxNum)
        parcel.writeInt(enrolledNum)
        parcel.writeInt(enrolledYetNum)
        parcel.writeInt(coachCount)
        parcel.writeValue(joinStatus)
        parcel.writeInt(status)
        parcel.writeInt(trainingMode)
        // Booleans travel as one byte, 1 or 0; the reader takes any non-zero byte as true.
        parcel.writeByte(if (studyOnTheGrade) 1 else 0)
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClassEntity> {
        override fun createFromParcel(parcel: Parcel) = ClassEntity(parcel)
        override fun newArray(size: Int): Array<ClassEntity?> = arrayOfNulls(size)
    }
}
