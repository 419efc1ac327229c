/*
 * Carries a name and uid that Android components can pass as a Parcelable. The Parcel constructor
 * must read in the same order that writeToParcel writes.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable

data class IndustryLabel(val name: String? = null, val uid: String? = null) : Parcelable {
    /**
     * Reads name and then uid, matching the write order; reading them the other way round would
     * swap the two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up CREATOR to rebuild instances, and newArray returns a null-filled array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<IndustryLabel> {
        override fun createFromParcel(parcel: Parcel): IndustryLabel {
            return IndustryLabel(parcel)
        }

        override fun newArray(size: Int): Array<IndustryLabel?> {
            return arrayOfNulls(size)
        }

    }
}
