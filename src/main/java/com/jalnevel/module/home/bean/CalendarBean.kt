/*
 * Holds one calendar day's date fields, selection flag and two course lists, and can be packed
 * into a Parcel and rebuilt from it. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and Android uses CREATOR to rebuild instances.
 */
package com.jalnevel.module.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.CourseTableChildBean

/**
 * 日历的javabean
 */
data class CalendarBean(
    var year: Int = 0,//年份
    var monday: Int = 0,//月份
    var day2: Int = 0,//天
    var week: String? = null,//周
    var date: String? = null,//时间
    var day: String? = null,//天 如"09"
    var color: Int = -1,//-1表示啥都没有
    var isSelect: Boolean = false,//是否被选中
    var courseTableHomeChildList: MutableList<CourseTableChildBean>? = null,//如果是课表界面的就用这个
    var courseTableChildList: MutableList<CourseTableChildBean>? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any mismatch would shift
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(CourseTableChildBean.CREATOR),
        parcel.createTypedArrayList(CourseTableChildBean.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeInt(monday)
        parcel.writeInt(day2)
        parcel.writeString(week)
        parcel.writeString(date)
        parcel.writeString(day)
        parcel.writeInt(color)
        // isSelect is sent as one byte, 1 for true and 0 for false, and the constructor reads any
        // nonzero byte as true.
        parcel.writeByte(if (isSelect) 1 else 0)
        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // survives the round trip.
        parcel.writeTypedList(courseTableHomeChildList)
        parcel.writeTypedList(courseTableChildList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarBean> {
        override fun createFromParcel(parcel: Parcel): CalendarBean {
            return CalendarBean(parcel)
        }

        override fun newArray(size: Int): Array<CalendarBean?> {
            return arrayOfNulls(size)
        }
    }
}
