/*
 * Holds one combo record as an immutable data class that Android can pass between components
 * through a Parcel. writeToParcel writes all 22 properties in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. The
 * nested TenantCombo is passed through its own Parcelable code. CREATOR is the entry point Android
 * calls to rebuild single instances and arrays.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Combo(
    val content: String? = null,
    val coverUrl: String? = null,
    val createBy: String? = null,
    val createTime: Long,
    val groupId: String? = null,
    val id: String? = null,
    val isDelete: Int,
    val isGroup: Int,
    val name: String? = null,
    val offShelfTime: Int,
    val platform: Int,
    val price: Int,
    val discountPrice: Int,
    val recommendSort: Int,
    val recommendStatus: Int,
    val remark: String? = null,
    val shelfTime: Int,
    val status: Int,
    val tenantCombo: TenantCombo? = null,
    val tenantId: String? = null,
    val updateBy: String? = null,
    val updateTime: Int,
) : Parcelable {
    /**
     * Reads values by position, so each read type must match the write at the same place, e.g. the
     * fourth value is read with readLong because createTime is written with writeLong. Any
     * mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(TenantCombo::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(content)
            writeString(coverUrl)
            writeString(createBy)
            writeLong(createTime)
            writeString(groupId)
            writeString(id)
            writeInt(isDelete)
            writeInt(isGroup)
            writeString(name)
            writeInt(offShelfTime)
            writeInt(platform)
            writeInt(price)
            writeInt(discountPrice)
            writeInt(recommendSort)
            writeInt(recommendStatus)
            writeString(remark)
            writeInt(shelfTime)
            writeInt(status)
            // Writes the class name along with the object so readParcelable can rebuild it; a null
            // tenantCombo round-trips as null.
            writeParcelable(tenantCombo, flags)
            writeString(tenantId)
            writeString(updateBy)
            writeInt(updateTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR; newArray only allocates null slots for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Combo> {
        override fun createFromParcel(parcel: Parcel): Combo {
            return Combo(parcel)
        }

        override fun newArray(size: Int): Array<Combo?> {
            return arrayOfNulls(size)
        }
    }
}
