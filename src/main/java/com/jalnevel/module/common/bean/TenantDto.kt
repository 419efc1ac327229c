/*
 * Carries a tenant's id, logo, name and ttaStatus through an Android Parcel with hand-written
 * Parcelable code.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class TenantDto(
    val id: String?,
    val logo: String?,
    val name: String?,
    val ttaStatus: Int
) : Parcelable {
    /**
     * Reads three strings and then an int, in the order writeToParcel writes them; changing the
     * order on either side gives fields the wrong values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeInt(ttaStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TenantDto> {
        override fun createFromParcel(parcel: Parcel): TenantDto {
            return TenantDto(parcel)
        }

        override fun newArray(size: Int): Array<TenantDto?> {
            return arrayOfNulls(size)
        }
    }
}
