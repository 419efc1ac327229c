/*
 * A Parcelable holder for a nullable id and an open flag. The Parcel constructor starts from the
 * no-argument defaults and then overwrites both fields in the order writeToParcel writes them.
 */
package com.jalnevel.module.fly.bean

import android.os.Parcel
import android.os.Parcelable

class TrainEvaluateEntity() : Parcelable {

    var id: String? = ""
    var open: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // open travels as a single byte, 1 or 0. Any non-zero byte reads back as true.
        open = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeByte(if (open) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainEvaluateEntity> {
        override fun createFromParcel(parcel: Parcel): TrainEvaluateEntity {
            return TrainEvaluateEntity(parcel)
        }

        override fun newArray(size: Int): Array<TrainEvaluateEntity?> {
            return arrayOfNulls(size)
        }
    }
}
