/*
 * Carries a province, city and area as a Parcelable; the Parcel constructor reads the three
 * strings in the same order writeToParcel writes them, and null fields survive the round trip.
 */
package com.jalnevel.module.lib_base.bean

import android.os.Parcel
import android.os.Parcelable

data class IpLocation(
    var province: String? = null, var city: String? = null, var area: String? = null
) : Parcelable {
    /**
     * Any new field must be read here at the position where writeToParcel writes it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IpLocation> {
        override fun createFromParcel(parcel: Parcel): IpLocation {
            return IpLocation(parcel)
        }

        override fun newArray(size: Int): Array<IpLocation?> {
            return arrayOfNulls(size)
        }
    }
}
