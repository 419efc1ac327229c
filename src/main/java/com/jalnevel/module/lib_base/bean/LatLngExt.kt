/*
 * Passes a point through a Parcel as five doubles, which the constructor reads in the same order
 * writeToParcel writes them.
 */
package com.jalnevel.module.lib_base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A map point with the flying height (m) and speed (m/s) set for it.
 */
data class LatLngExt(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var altitude: Double = 0.0,
    var height: Double = 0.0,
    var speed: Double = 0.0
) : Parcelable {
    /**
     * Order is latitude, longitude, altitude, height, speed; since all are doubles, a mismatch
     * would not fail but would swap values silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(altitude)
        parcel.writeDouble(height)
        parcel.writeDouble(speed)
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel goes through the Parcel constructor above.
     */
    companion object CREATOR : Parcelable.Creator<LatLngExt> {
        override fun createFromParcel(parcel: Parcel): LatLngExt = LatLngExt(parcel)

        override fun newArray(size: Int): Array<LatLngExt?> = arrayOfNulls(size)
    }
}
