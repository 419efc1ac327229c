/*
 * Carries one standard parameter between Android components as a Parcel. The Parcel constructor
 * reads the four fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** One parameter of an exam standard (code names it in rules), shown as value followed by unit. */
class StandardItemDto() : Parcelable {
    var code: String? = null
    var name: String? = null
    var value: Double? = null
    var unit: String? = null

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        name = parcel.readString()
        // value goes through writeValue and readValue, so a missing value comes back as null
        // rather than 0.0. as? also yields null when the value read is not a Double.
        value = parcel.readValue(Double::class.java.classLoader) as? Double
        unit = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeValue(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StandardItemDto> {
        override fun createFromParcel(parcel: Parcel) = StandardItemDto(parcel)
        override fun newArray(size: Int): Array<StandardItemDto?> = arrayOfNulls(size)
    }
}
