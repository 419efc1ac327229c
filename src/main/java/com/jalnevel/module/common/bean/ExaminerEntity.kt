/*
 * Holds an examiner's id and real name and passes them between Android components as a Parcelable,
 * writing and reading both strings in one fixed order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 考员人员信息
 */
class ExaminerEntity() : Parcelable {
    var id: String? = null
    var realName: String? = null

    /**
     * The reads must follow the order that writeToParcel writes in, or id and realName would swap;
     * null strings come back as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        realName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(realName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExaminerEntity> {
        override fun createFromParcel(parcel: Parcel): ExaminerEntity {
            return ExaminerEntity(parcel)
        }

        override fun newArray(size: Int): Array<ExaminerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
