/*
 * Wraps one attempt id so it can go into a Parcel; the nullable id is the only parcelled value,
 * written by writeString and read back by readString, so a null id survives the round trip.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** One attempt of an exam, as listed in ExamStatusBean. */
data class ExamRecordVos(val id: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExamRecordVos> {
        override fun createFromParcel(parcel: Parcel) = ExamRecordVos(parcel)
        override fun newArray(size: Int): Array<ExamRecordVos?> = arrayOfNulls(size)
    }
}
