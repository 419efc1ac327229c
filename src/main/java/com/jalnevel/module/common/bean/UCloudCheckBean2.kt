/*
 * Carries a Long time value, optional ExpirationTime and Param objects and two required flags
 * through a Parcel, and reads them back in the order they were written.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UCloudCheckBean2(
        val enableUcloudFlyTime: Long,
        val expirationTime: ExpirationTime? = null,
        val param: Param? = null,
        val register: Boolean,
        val teacher: Boolean
) : Parcelable {
    /**
     * The two non-null Booleans travel as single bytes, 1 for true and 0 for false. The nullable
     * nested objects go through readParcelable, which can return null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readParcelable(ExpirationTime::class.java.classLoader),
            parcel.readParcelable(Param::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    /**
     * Keep this order in step with the Parcel constructor: Long, ExpirationTime, Param, register,
     * teacher.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(enableUcloudFlyTime)
        parcel.writeParcelable(expirationTime, flags)
        parcel.writeParcelable(param, flags)
        parcel.writeByte(if (register) 1 else 0)
        parcel.writeByte(if (teacher) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UCloudCheckBean2> {
        override fun createFromParcel(parcel: Parcel): UCloudCheckBean2 {
            return UCloudCheckBean2(parcel)
        }

        override fun newArray(size: Int): Array<UCloudCheckBean2?> {
            return arrayOfNulls(size)
        }
    }
}
