/*
 * Parcels a combo as two strings, id then tenantId. The Parcel constructor passes them to the
 * primary constructor in that order, so swapping either side swaps the two ids.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** The school-side record of a combo (package). */
data class TenantCombo(val id: String? = null, val tenantId: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tenantId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TenantCombo> {
        override fun createFromParcel(parcel: Parcel) = TenantCombo(parcel)
        override fun newArray(size: Int): Array<TenantCombo?> = arrayOfNulls(size)
    }
}
