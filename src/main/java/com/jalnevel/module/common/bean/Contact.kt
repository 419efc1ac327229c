/*
 * Describes a contact record with creator, times, job title, phone, tenant and chat fields, and
 * moves it through Android Parcels. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: strings, a Long createTime, an Int isDelete, more strings, a Long
 * updateTime, then the last string.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Contact(
        val createBy: String,
        val createByName: String,
        val createTime: Long,
        val id: String,
        val isDelete: Int,
        val jobTitle: String,
        val mobilePhone: String,
        val name: String,
        val tenantId: String,
        val updateBy: String,
        val updateTime: Long,
        val weiChat: String
) : Parcelable {
    /**
     * Each readString is wrapped in a string template to get the non-null String the primary
     * constructor needs; the read sequence mirrors writeToParcel field for field.
     */
    constructor(parcel: Parcel) : this(
        "${parcel.readString()}",
        "${parcel.readString()}",
        parcel.readLong(),
        "${parcel.readString()}",
        parcel.readInt(),
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        parcel.readLong(),
        "${parcel.readString()}"
    )

    /**
     * createTime and updateTime go as Longs. The reader must use the same widths, or
     * every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(createByName)
        parcel.writeLong(createTime)
        parcel.writeString(id)
        // isDelete goes as an Int and the constructor reads it with readInt, so the strings after
        // it stay aligned.
        parcel.writeInt(isDelete)
        parcel.writeString(jobTitle)
        parcel.writeString(mobilePhone)
        parcel.writeString(name)
        parcel.writeString(tenantId)
        parcel.writeString(updateBy)
        parcel.writeLong(updateTime)
        parcel.writeString(weiChat)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the name Parcelable expects for its creator;
     * createFromParcel hands the Parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
