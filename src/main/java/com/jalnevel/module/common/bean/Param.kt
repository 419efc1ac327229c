/*
 * Carries the identity details confirmed for the UCloud sync through a Parcel; the four strings
 * and sex are written in declaration order and fed by position into the primary constructor.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** The identity data confirmed for the UCloud sync. */
data class Param(
    var id: String? = null,
    var identity: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var sex: Int = 1
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(identity)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeInt(sex)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel) = Param(parcel)
        override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
    }
}
