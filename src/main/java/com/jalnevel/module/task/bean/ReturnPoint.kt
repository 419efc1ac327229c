/*
 * Passes a height, latitude and longitude through an Android Parcel: writeToParcel writes three
 * doubles and CREATOR rebuilds the point via the Parcel constructor.
 */
package com.jalnevel.module.task.bean

import android.os.Parcel
import android.os.Parcelable

data class ReturnPoint(
    val height: Double,
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    /**
     * Write order must match the constructor's read order, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(height)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnPoint> {
        override fun createFromParcel(parcel: Parcel): ReturnPoint {
            return ReturnPoint(parcel)
        }

        override fun newArray(size: Int): Array<ReturnPoint?> {
            return arrayOfNulls(size)
        }
    }
}
