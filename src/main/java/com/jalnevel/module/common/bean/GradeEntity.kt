/*
 * Year record whose id and name are never null; it is passed between Android components as a
 * Parcelable, and reads follow the same order as writes.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 年度数据
 */
class GradeEntity(): Parcelable{
    var id=""
    var name=""
    constructor(parcel: Parcel) : this() {
        // A null string in the parcel becomes the text "null" through toString(), so both fields
        // stay non-null.
        id=parcel.readString().toString()
        name=parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GradeEntity> {
        override fun createFromParcel(parcel: Parcel): GradeEntity {
            return GradeEntity(parcel)
        }

        override fun newArray(size: Int): Array<GradeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
