/*
 * Describes a branch company and makes it Parcelable so it can be passed between Android
 * components. The secondary constructor reads fields in the same order that writeToParcel writes
 * them, and the CREATOR companion calls that constructor to rebuild each instance.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.lib_base.bean.LatLngExt

/**
 * 分公司
 */
data class TenantsBean(
    val id: String,
    val name: String? = null,
    val logo: String? = null,
    val onTheTenant: Boolean = false,            //是否分公司  true 分公司
    val tta: Boolean = false,                    //是否tta
    val currentTenantType: Int = 0,      //在挂靠体系中的角色
    val location: LatLngExt? = null,      //经纬度
    val status: Int = 0,
    val endTime: Long = 0
) : Parcelable {

    /**
     * A null id read back becomes the text "null" through toString(), so id is never null after
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString().toString(),
        name = parcel.readString(),
        logo = parcel.readString(),
        onTheTenant = parcel.readByte() != 0.toByte(),
        tta = parcel.readByte() != 0.toByte(),
        currentTenantType = parcel.readInt(),
        location = parcel.readParcelable(LatLngExt::class.java.classLoader),
        status = parcel.readInt(),
        endTime = parcel.readLong()
    )

    /**
     * The write order must match the constructor's read order; changing only one side shifts every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        // Booleans travel as a byte of 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (onTheTenant) 1 else 0)
        parcel.writeByte(if (tta) 1 else 0)
        parcel.writeInt(currentTenantType)
        parcel.writeParcelable(location, flags)
        parcel.writeInt(status)
        parcel.writeLong(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<TenantsBean> {
        override fun createFromParcel(parcel: Parcel): TenantsBean {
            return TenantsBean(parcel)
        }

        override fun newArray(size: Int): Array<TenantsBean?> {
            return arrayOfNulls(size)
        }
    }
}
