/*
 * Moves a current role, a coach id and a student id, all nullable strings, through an Android
 * Parcel. The parcel constructor fills the properties in writeToParcel's order, and CREATOR
 * exposes that constructor to the platform.
 */
package com.jalnevel.module.lib_base.bean

import android.os.Parcel
import android.os.Parcelable

class MobileRole() : Parcelable {
    var currentRole: String? = null
    var coachId: String? = null
    var studentId: String? = null

    /**
     * Reads must keep the write order. A null written by writeString reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        currentRole = parcel.readString()
        coachId = parcel.readString()
        studentId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentRole)
        parcel.writeString(coachId)
        parcel.writeString(studentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileRole> {
        override fun createFromParcel(parcel: Parcel): MobileRole {
            return MobileRole(parcel)
        }

        override fun newArray(size: Int): Array<MobileRole?> {
            return arrayOfNulls(size)
        }
    }
}
