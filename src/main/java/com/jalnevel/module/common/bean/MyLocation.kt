/*
 * Passes the device's location between screens in a Parcel, writing the two coordinates and then
 * province and city, read back in that order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** The device's last fix, with province and city when the geocoder found them. */
class MyLocation() : Parcelable {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var province: String? = null
    var city: String? = null

    /**
     * province and city go through readString, so a fix without geocoder names comes back with
     * them null, while coordinates that were never set come back 0.0.
     */
    constructor(parcel: Parcel) : this() {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        province = parcel.readString()
        city = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(province)
        parcel.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyLocation> {
        override fun createFromParcel(parcel: Parcel) = MyLocation(parcel)
        override fun newArray(size: Int): Array<MyLocation?> = arrayOfNulls(size)
    }
}
