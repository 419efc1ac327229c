/*
 * Describes a package with its price, cover, combo items, courses and tenant, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes a fixed set of sixteen fields,
 * and the Parcel constructor reads them back in the same order, so the two lists must change
 * together. Fields outside that set, such as courseVos, comboItemServiceVos, tenantInfo and
 * canBuy, come back at their defaults after a round trip. The six-argument constructor fills only
 * name, id, cover, both prices and platform.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class PackageDetailEntity() : Parcelable {
    var businessName = ""
    var canBuy = false
    var cannotBuyReason = ""
    var clientType = 0
    var comboItemServiceVos = mutableListOf<ComboItemVos>()
    var comboItemVos = mutableListOf<ComboItemVos>()
    var courseVos: List<CourseEntity> = listOf()
    var coverUrl: String = ""
    var existApplicationRecord = false
    var id = ""
    var introductionVideo = ""
    var licenseTypeId = ""
    var name = ""
    var publicType = 0
    var purchaseLimit = 0
    var remark: String? = ""
    var richTextRemark: String? = ""
    var tenantId = ""
    var tenantInfo: TenantDetailBean? = null
    var usedMethod = 0
    var canReceive: Boolean = false
    var isGroup: Int = 0
    var needPay: Boolean = false
    var price: Int = 0
    var type: Int = 0
    var businessType: Int = 0
    var platform:Int = 0
    var discountPrice:Int = 0

    /**
     * Reads in exactly the order writeToParcel writes, because a mismatch shifts every later
     * value. Booleans travel as a byte, and any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this() {
        canReceive = parcel.readByte() != 0.toByte()
        comboItemVos=parcel.createTypedArrayList(ComboItemVos.CREATOR)!!
        coverUrl = parcel.readString().toString()
        id = parcel.readString().toString()
        isGroup = parcel.readInt()
        licenseTypeId = parcel.readString().toString()
        name = parcel.readString().toString()
        needPay = parcel.readByte() != 0.toByte()
        price = parcel.readInt()
        remark = parcel.readString()
        richTextRemark = parcel.readString()
        type = parcel.readInt()
        businessType = parcel.readInt()
        businessName =parcel.readString().toString()
        platform=parcel.readInt()
        discountPrice=parcel.readInt()
    }

    /**
     * Leaves every other field at its default, for example canBuy false and comboItemVos empty.
     */
    constructor(
        id: String,
        name: String,
        price:Int,
        discountPrice:Int,
        cover: String,
        platform: Int
    ) : this() {
        this.name = name
        this.id = id
        this.coverUrl = cover
        this.price = price
        this.discountPrice = discountPrice
        this.platform = platform
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 or 0 so the reader can test the byte against zero.
        parcel.writeByte(if (canReceive) 1 else 0)
        parcel.writeTypedList(comboItemVos)
        parcel.writeString(coverUrl)
        parcel.writeString(id)
        parcel.writeInt(isGroup)
        parcel.writeString(licenseTypeId)
        parcel.writeString(name)
        parcel.writeByte(if (needPay) 1 else 0)
        parcel.writeInt(price)
        parcel.writeString(remark)
        parcel.writeString(richTextRemark)
        parcel.writeInt(type)
        parcel.writeInt(businessType)
        parcel.writeString(businessName)
        parcel.writeInt(platform)
        parcel.writeInt(discountPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime finds it when rebuilding instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PackageDetailEntity> {
        override fun createFromParcel(parcel: Parcel): PackageDetailEntity {
            return PackageDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<PackageDetailEntity?> {
            return arrayOfNulls(size)
        }
    }


}
