/*
 * Holds a user's profile and tenant details and moves them between Android components as a
 * Parcelable. writeToParcel writes each field in constructor order and the Parcel constructor
 * reads them back in that same order, so adding, removing or reordering a field needs the same
 * change in both; CREATOR is what the platform uses to rebuild instances.
 */
package com.jalnevel.module.lib_base.bean

import android.os.Parcel
import android.os.Parcelable

data class BasicUserBrief(
    var avatar: String? = null,
    var id: String? = null,
    var identity: String? = null,
    val mobilePhone: String? = null,
    var realName: String? = null,
    val sex: Int = 0,
    var tenantType: Int = 0,
    val taccount: String? = null,
    var currentTenantId: String? = null,
    var tenantName: String? = null,
    var tenantLogo: String? = null,
    var mobileRole: MobileRole? = null,
    var tenantLocation: LatLngExt? = null,
    var isHideAmount: Boolean = false,
    var isSyncUCloud: Boolean? = null,
    var isNeedAuth: Boolean = true
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(MobileRole::class.java.classLoader),
        parcel.readParcelable(LatLngExt::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(id)
        parcel.writeString(identity)
        parcel.writeString(mobilePhone)
        parcel.writeString(realName)
        parcel.writeInt(sex)
        parcel.writeInt(tenantType)
        parcel.writeString(taccount)
        parcel.writeString(currentTenantId)
        parcel.writeString(tenantName)
        parcel.writeString(tenantLogo)
        parcel.writeParcelable(mobileRole, flags)
        parcel.writeParcelable(tenantLocation, flags)
        // Booleans go out as one byte, 1 or 0, and come back true for any non-zero byte.
        parcel.writeByte(if (isHideAmount) 1 else 0)
        // writeValue keeps the nullable isSyncUCloud distinct from false; the reader casts it
        // back, giving null if the stored value is not a Boolean.
        parcel.writeValue(isSyncUCloud)
        parcel.writeByte(if (isNeedAuth) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when tenantType is exactly 2; for example 1 or the default 0 give false.
     */
    fun baseTenant(): Boolean = tenantType == 2


    companion object CREATOR : Parcelable.Creator<BasicUserBrief> {
        override fun createFromParcel(parcel: Parcel): BasicUserBrief {
            return BasicUserBrief(parcel)
        }

        override fun newArray(size: Int): Array<BasicUserBrief?> {
            return arrayOfNulls(size)
        }
    }
}
