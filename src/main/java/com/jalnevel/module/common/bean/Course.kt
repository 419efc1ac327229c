/*
 * Holds a course with an id, a name and a nullable list of chapter Items, and parcels them as id,
 * typed list, name in that order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：课程数据结构
 */
data class Course(val id: String? = null,   //课程id
                  val item:List<Item>? = null, //章节数据
                  val name:String? = null) : Parcelable {    //课程名称
    /**
     * createTypedArrayList uses Item's companion as the creator to rebuild the list that
     * writeTypedList wrote; a list written as null comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(Item),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeTypedList(item)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course = Course(parcel)

        override fun newArray(size: Int): Array<Course?> = arrayOfNulls(size)
    }
}
