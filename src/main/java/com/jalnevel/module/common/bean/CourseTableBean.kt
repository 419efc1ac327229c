/*
 * Holds one date of a course table with a delay flag, a colour and its entries, and carries them
 * through a Parcel in the order date, isDelay, color, list.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class CourseTableBean(
    var date: String? = null,
    var isDelay: Boolean = false,
    var color: Int = -1,
    var list: List<CourseTableChildBean>? = null
) : Parcelable {
    /**
     * Reads the same four values in the order writeToParcel writes them; a null list written by
     * writeTypedList comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.createTypedArrayList(CourseTableChildBean.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeByte(if (isDelay) 1 else 0)
        parcel.writeInt(color)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseTableBean> {
        override fun createFromParcel(parcel: Parcel): CourseTableBean {
            return CourseTableBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseTableBean?> {
            return arrayOfNulls(size)
        }
    }
}
