/*
 * Passes a latitude/longitude pair through a Parcel; the secondary constructor reads the two
 * doubles by position, so latitude must be written first, as writeToParcel does.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** A map position of a class, school or coach. */
data class ClassPositionEntity(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {
    /**
     * Positional arguments: the first readDouble fills latitude, the second longitude.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClassPositionEntity> {
        override fun createFromParcel(parcel: Parcel) = ClassPositionEntity(parcel)
        override fun newArray(size: Int): Array<ClassPositionEntity?> = arrayOfNulls(size)
    }
}
