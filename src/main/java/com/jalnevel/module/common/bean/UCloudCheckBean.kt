/*
 * Carries three optional flags and an optional Param through a Parcel, and each of the four fields
 * may be null.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class UCloudCheckBean(
        val isSync: Boolean? = null,
        val needSync: Boolean? = null,
        val needAuth: Boolean? = null,
        val param: Param? = null) : Parcelable {
    /**
     * writeValue tags each value with its type, which lets a null Boolean survive the round trip,
     * and the safe cast keeps that null. These four reads must stay in the same order as the
     * writes in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readParcelable(Param::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isSync)
        parcel.writeValue(needSync)
        parcel.writeValue(needAuth)
        parcel.writeParcelable(param, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UCloudCheckBean> {
        override fun createFromParcel(parcel: Parcel): UCloudCheckBean {
            return UCloudCheckBean(parcel)
        }

        override fun newArray(size: Int): Array<UCloudCheckBean?> {
            return arrayOfNulls(size)
        }
    }
}
