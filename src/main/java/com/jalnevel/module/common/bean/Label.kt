/*
 * Carries a label's identifiers and name plus a mutable isCheck flag, and implements Parcelable by
 * writing its four string fields in a fixed order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Label(
    val coachId: String? = null,
    val id: String? = null,
    val labelId: String? = null,
    var labelName: String? = null,
    var isCheck : Boolean = false
) : Parcelable {
    // isCheck is not parcelled and falls back to its default
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Writes the four strings in the order the parcel constructor reads them, so a new field has
     * to be added to both at the same position. Null strings round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coachId)
        parcel.writeString(id)
        parcel.writeString(labelId)
        parcel.writeString(labelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel)
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
