/*
 * Holds a coach's id, user id, phone, real name and avatar as five strings, and makes them
 * Parcelable. writeToParcel writes them in a fixed order. The Parcel constructor reads them back
 * in that order, and CREATOR calls it to rebuild the object.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class CoachEntity():Parcelable{
    var id: String = ""
    var userId: String = ""
    var mobilePhone: String = ""
    var realName: String = ""
    var avatar: String = ""

    /**
     * The reads follow writeToParcel's order; a null string comes back as the text "null" through
     * toString().
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString().toString()
        userId = parcel.readString().toString()
        mobilePhone = parcel.readString().toString()
        realName = parcel.readString().toString()
        avatar = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(mobilePhone)
        parcel.writeString(realName)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this Creator by the name CREATOR when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<CoachEntity> {
        override fun createFromParcel(parcel: Parcel): CoachEntity {
            return CoachEntity(parcel)
        }

        override fun newArray(size: Int): Array<CoachEntity?> {
            return arrayOfNulls(size)
        }
    }

}
