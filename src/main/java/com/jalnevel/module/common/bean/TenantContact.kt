/*
 * Parcels a contact as name then mobilePhone, read back in the same order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** A contact phone of a school or coach. */
data class TenantContact(
    val name: String? = null,
    val mobilePhone: String = ""
) : Parcelable {
    /**
     * mobilePhone is non-null, so a null read falls back to an empty string instead of failing the
     * constructor.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mobilePhone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TenantContact> {
        override fun createFromParcel(parcel: Parcel) = TenantContact(parcel)
        override fun newArray(size: Int): Array<TenantContact?> = arrayOfNulls(size)
    }
}
