/*
 * Holds a guide id and an open flag and passes them between Android components as a Parcel; the
 * Parcel constructor reads the id and then the flag, in the order writeToParcel writes them.
 */
package com.jalnevel.module.fly.bean

import android.os.Parcel
import android.os.Parcelable

data class TrainGuideEntity(
    var id: String?,
    var open: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The flag is stored as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        parcel.writeByte(if (open) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainGuideEntity> {
        override fun createFromParcel(parcel: Parcel): TrainGuideEntity {
            return TrainGuideEntity(parcel)
        }

        override fun newArray(size: Int): Array<TrainGuideEntity?> {
            return arrayOfNulls(size)
        }
    }
}
