/*
 * Holds a major for lists and for passing between screens; only id, name, cover, introduction and
 * the join code cross a Parcel, so boundGradeId comes back null and boundGrade an empty list after
 * a round trip.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** A major (study direction) with its courses; join is 1 once the user joined it. */
class MajorEntity() : Parcelable {
    var id: String = ""
    var name: String = ""
    var cover: String? = null
    var introduction: String? = null
    var join: Int = 0
    var courseVos: MutableList<CourseEntity>? = null
    var boundGradeId: String? = null
    var boundGrade: List<ClassEntity> = emptyList()

    /**
     * The property and the function both test join == 1; JvmName renames the property getter so it
     * does not clash on the JVM with isJoin(). Join 0, 2 or any value other than 1 counts as not
     * joined.
     */
    @get:JvmName("isJoinValue")
    val isJoin: Boolean get() = join == 1

    fun isJoin(): Boolean = join == 1

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        cover = parcel.readString()
        introduction = parcel.readString()
        join = parcel.readInt()
    }

    /** courseVos is not parcelled. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(introduction)
        parcel.writeInt(join)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MajorEntity> {
        override fun createFromParcel(parcel: Parcel) = MajorEntity(parcel)
        override fun newArray(size: Int): Array<MajorEntity?> = arrayOfNulls(size)
    }
}
