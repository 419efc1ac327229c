/*
 * Passes a combo between screens as a Parcelable: writeToParcel stores every field in declaration
 * order, including the nested item list, and the Parcel constructor reads them back in that order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A combo (package) on sale or owned. Prices are in fen; platform 0 sells at discountPrice.
 * isGroup 1 is a group package; content lists the EnumPackageType codes it holds, joined by ",".
 */
class PackageEntity() : Parcelable {
    var id: String = ""
    var name: String? = null
    var coverUrl: String? = null
    /**
     * In fen, so 9900 stands for 99.00 yuan; discountPrice uses the same unit.
     */
    var price: Int = 0
    var discountPrice: Int? = null
    var platform: Int = 0
    var clientType: Int = 0
    var status: Int = 0
    var isGroup: Int = 0
    var content: String? = null
    var tenantName: String? = null
    var comboItemServiceVos: MutableList<ComboItemVos>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString()
        coverUrl = parcel.readString()
        price = parcel.readInt()
        // discountPrice may be null, so it uses writeValue/readValue with a type tag; the safe
        // cast turns any non-Int into null instead of throwing.
        discountPrice = parcel.readValue(Int::class.java.classLoader) as? Int
        platform = parcel.readInt()
        clientType = parcel.readInt()
        status = parcel.readInt()
        isGroup = parcel.readInt()
        content = parcel.readString()
        tenantName = parcel.readString()
        // createTypedArrayList rebuilds each entry with ComboItemVos.CREATOR, matching
        // writeTypedList below; a null list written is read back as null.
        comboItemServiceVos = parcel.createTypedArrayList(ComboItemVos.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(coverUrl)
        parcel.writeInt(price)
        parcel.writeValue(discountPrice)
        parcel.writeInt(platform)
        parcel.writeInt(clientType)
        parcel.writeInt(status)
        parcel.writeInt(isGroup)
        parcel.writeString(content)
        parcel.writeString(tenantName)
        parcel.writeTypedList(comboItemServiceVos)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PackageEntity> {
        override fun createFromParcel(parcel: Parcel) = PackageEntity(parcel)
        override fun newArray(size: Int): Array<PackageEntity?> = arrayOfNulls(size)
    }
}
