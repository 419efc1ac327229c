/*
 * Holds one entry of a course table that a multi-type adapter can show by its item type, and that
 * can be passed between Android components as a Parcel. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them. CREATOR hands that constructor to the platform when
 * a parcel is unpacked.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CourseTableChildBean(
    val beginTime: Long,
    val businessType: Int,
    val content: String? = null,
    val course: Course? = null,
    val crossDay: Boolean,
    val crossDayStatus: String? = null,
    val endTime: Long,
    val id: String? = null,
    val sourceId: String? = null,
    val status: String? = null,
    val statusCode: String? = null,
    val trainRecordId: String? = null,
    val type: Int,
    override var itemType: Int,
    val title: String? = null
) : MultiItemEntity, Parcelable {
    // title is not part of the parcel and falls back to its default
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(Course::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {

    }

    /**
     * Field order here is the parcel layout. Any field added, removed or moved must change the
     * reading constructor in the same position, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(beginTime)
        parcel.writeInt(businessType)
        parcel.writeString(content)
        parcel.writeParcelable(course, flags)
        // The boolean is stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(if (crossDay) 1 else 0)
        parcel.writeString(crossDayStatus)
        parcel.writeLong(endTime)
        parcel.writeString(id)
        parcel.writeString(sourceId)
        parcel.writeString(status)
        parcel.writeString(statusCode)
        parcel.writeString(trainRecordId)
        parcel.writeInt(type)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseTableChildBean> {
        override fun createFromParcel(parcel: Parcel): CourseTableChildBean {
            return CourseTableChildBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseTableChildBean?> {
            return arrayOfNulls(size)
        }
    }
}
