/*
 * Immutable expiry record with creation and end times as Longs, an id, a status and a user id,
 * passed between Android components as a Parcelable; the Parcel constructor reads the values in
 * the order writeToParcel writes them.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ExpirationTime(
    val createTime: Long,
    val endTime: Long,
    val id: String,
    val status: Int,
    val userId: String
) : Parcelable {
    /**
     * readString() may return null, and toString() on it gives the text "null", so id and userId
     * are never null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeLong(endTime)
        parcel.writeString(id)
        parcel.writeInt(status)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpirationTime> {
        override fun createFromParcel(parcel: Parcel): ExpirationTime {
            return ExpirationTime(parcel)
        }

        override fun newArray(size: Int): Array<ExpirationTime?> {
            return arrayOfNulls(size)
        }
    }
}
