/*
 * Pairs an id and name with a course list and a type, where 1 marks a major and 2 a licence. It
 * parcels all of these except studyGrade, which is null on any instance built from a parcel.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class MajorAndLicenseEntity(
    val course: List<CourseEntity> = emptyList(),
    val id: String,
    val type: Int,//1._专业，2_驾照
    val name: String? = null,
    val studyGrade: ClassEntity? = null,
) : Parcelable {
    /**
     * Reads course, id, type and name in writeToParcel's order. The name read may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CourseEntity.CREATOR)!!,
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // course is non-null, so the non-null assertion on the matching read holds for parcels
        // written here.
        parcel.writeTypedList(course)
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MajorAndLicenseEntity> {
        override fun createFromParcel(parcel: Parcel): MajorAndLicenseEntity {
            return MajorAndLicenseEntity(parcel)
        }

        override fun newArray(size: Int): Array<MajorAndLicenseEntity?> {
            return arrayOfNulls(size)
        }
    }

}
