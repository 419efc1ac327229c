/*
 * Moves a training record through a Parcel: writeToParcel writes the five fields, and the Parcel
 * constructor reads them back in the same order onto an instance built by the no-arg constructor.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** A ground-station training record; type 0, 1 or 2 names the kind of training. */
class StationTrainingListBean() : Parcelable {
    var id: String? = null
    var type: Int = 0
    var userName: String? = null
    var avatar: String? = null
    var uavSerial: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // type is a non-null Int, so it travels as a plain int with readInt and writeInt. Its
        // position must match writeToParcel, or every later string is read from the wrong slot.
        type = parcel.readInt()
        userName = parcel.readString()
        avatar = parcel.readString()
        uavSerial = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(userName)
        parcel.writeString(avatar)
        parcel.writeString(uavSerial)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StationTrainingListBean> {
        override fun createFromParcel(parcel: Parcel) = StationTrainingListBean(parcel)
        override fun newArray(size: Int): Array<StationTrainingListBean?> = arrayOfNulls(size)
    }
}
