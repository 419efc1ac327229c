/*
 * Makes a timetable chapter Parcelable by writing its seven properties in declaration order and
 * reading them back by position into the primary constructor.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** A chapter of a Course in the timetable; status is the text shown on its tag. */
data class Item(
    val id: String? = null,
    val name: String? = null,
    val enabled: Boolean = false,
    val status: String? = null,
    val type: Int? = null,
    val contentId: String? = null,
    val practiceType: Int? = null
) : Parcelable {
    /**
     * Arguments must keep the order of writeToParcel: enabled is a byte where any non-zero value
     * is true, and the nullable Ints type and practiceType come back through readValue, so a null
     * written stays null, as do null strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeString(status)
        parcel.writeValue(type)
        parcel.writeString(contentId)
        parcel.writeValue(practiceType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel) = Item(parcel)
        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }
}
