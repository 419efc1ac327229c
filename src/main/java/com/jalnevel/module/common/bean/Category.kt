/*
 * Describes a category that refers to its parent by id and carries seq and type numbers. It is
 * parcelled field by field in a fixed order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @description 信息分类
 */
data class Category(
    val id: String?,
    val name: String?,
    val parentId: String?,
    val route: String?,
    val routeStr: String?,
    val seq: Int,
    val type: Int
): Parcelable{
    /**
     * Reads the seven values in exactly the order writeToParcel writes them. Nullable strings stay
     * null rather than being converted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(parentId)
        parcel.writeString(route)
        parcel.writeString(routeStr)
        parcel.writeInt(seq)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is the CREATOR that Android looks up to rebuild Category instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
