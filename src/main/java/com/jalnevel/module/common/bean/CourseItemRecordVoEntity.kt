/*
 * Keeps fourteen values for one course item: four string ids and ten Int counters, plus Parcelable
 * support. The Parcel constructor reads ten Ints and four Strings in the same order that
 * writeToParcel writes them, so both lists must change together. Every field has a default, so an
 * object made with the no-argument constructor is complete and can be filled in field by field.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class CourseItemRecordVoEntity constructor() : Parcelable {
    var achieveFrom = 0
    var achieveTo = 0
    var avgScore = 0
    var courseId: String = ""
    var courseItemId: String = ""
    var finishLength = 0
    var id: String = ""
    var lastEndTime = 0
    var maxScore = 0
    var mediaLength = 0
    var minScore = 0
    var pass = 0
    var progress = 0
    var userId: String = ""

    /**
     * The reads mirror writeToParcel one for one, with Ints and Strings interleaved; a read of the
     * wrong type at any point shifts all later values.
     */
    constructor(parcel: Parcel) : this() {
        achieveFrom = parcel.readInt()
        achieveTo = parcel.readInt()
        avgScore = parcel.readInt()
        courseId = parcel.readString().toString()
        courseItemId = parcel.readString().toString()
        finishLength = parcel.readInt()
        id = parcel.readString().toString()
        lastEndTime = parcel.readInt()
        maxScore = parcel.readInt()
        mediaLength = parcel.readInt()
        minScore = parcel.readInt()
        pass = parcel.readInt()
        progress = parcel.readInt()
        userId = parcel.readString().toString()
    }

    /**
     * This write order is the layout the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(achieveFrom)
        parcel.writeInt(achieveTo)
        parcel.writeInt(avgScore)
        parcel.writeString(courseId)
        parcel.writeString(courseItemId)
        parcel.writeInt(finishLength)
        parcel.writeString(id)
        parcel.writeInt(lastEndTime)
        parcel.writeInt(maxScore)
        parcel.writeInt(mediaLength)
        parcel.writeInt(minScore)
        parcel.writeInt(pass)
        parcel.writeInt(progress)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel; newArray gives an array of
     * nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<CourseItemRecordVoEntity> {
        override fun createFromParcel(parcel: Parcel): CourseItemRecordVoEntity {
            return CourseItemRecordVoEntity(parcel)
        }

        override fun newArray(size: Int): Array<CourseItemRecordVoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
