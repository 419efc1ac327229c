package com.jalnevel.module.task.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A station-exam subject that can be chosen for a ground-station exam. platform 1 marks a subject
 * shared by the platform; subjectType 1 is a re-planned route and 2 an emergency return; isCheck
 * is the choice made on the screen.
 */
class StationTopicBean(
    var id: String? = null,
    var name: String? = null,
    var platform: Int = 0,
    var schematicDiagram: String? = null,
    var description: String? = null,
    var subjectType: Int = 0,
    var isCheck: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(platform)
        parcel.writeString(schematicDiagram)
        parcel.writeString(description)
        parcel.writeInt(subjectType)
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationTopicBean> {
        override fun createFromParcel(parcel: Parcel): StationTopicBean {
            return StationTopicBean(parcel)
        }

        override fun newArray(size: Int): Array<StationTopicBean?> {
            return arrayOfNulls(size)
        }
    }
}
