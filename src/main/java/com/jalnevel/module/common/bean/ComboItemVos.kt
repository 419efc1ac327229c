/*
 * Describes one service item inside a combo, with counts, prices, time bounds and text, as a
 * mutable bean that Android can pass through a Parcel. Properties start with defaults from the
 * no-arg constructor. The Parcel constructor then overwrites them in the fixed sequence that
 * writeToParcel produces, which follows neither declaration order nor grouping. Nullable Int and
 * Long values go through writeValue and readValue so that a null survives the round trip. The
 * remaining-count property is derived and is not stored. CREATOR is what Android calls to rebuild
 * instances and arrays.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class ComboItemVos() : Parcelable {
    var comboId: String = ""//套餐id
    var coverUrl: String? = ""//服务图
    var id: String = ""//服务id
    var name: String? = ""//服务名称
    var description: String? = ""//服务描述
    var richTextDescription: String? = ""
    var productId: String = ""//产品品牌id
    var licenseName: String = ""//产品名称
    var productEndTime: Long? = 0//产品过期时间
    var endTime: Long? = 0//服务过期时间
    var startTime: Long? = 0//服务开始时间

    var oldPrice: Int = 0//原价
    var price: Int = 0//当前购买价格
    var quantity: Int = 0//服务数量
    var usedQuantity: Int = 0//已使用服务数量
    /**
     * Recomputed on every read from the two counters, e.g. quantity 5 and usedQuantity 2 give 3;
     * nothing caps it at zero.
     */
    val resetServiceCount: Int// 剩余数量
        get() {
            return quantity - usedQuantity
        }
    var type: Int = 0
    var chapterNum: Int = 0//技术培训-章节数量
    var itemNum: Int = 0//技术培训-学时数量
    var primaryAttribute: Int = 0
    var secondaryAttribute: Int = 0

    var ucloudEndTime: Long = 0//试用服务到期时间
    var cycleQuantity: Int = 0//续服数量
    var cycleUnit: Int? = null//服务周期单位
    var remarks: String? = null
    var richTextRemarks: String? = null
    var ucloud: Boolean = false
    var permanent: Int? = null // 是否长期
    var intervalDays: Int? = null//周期天数
    val productUsage: Int? = null // 产品控制类型

    /**
     * Runs the no-arg constructor first, then assigns each property from the parcel in the writing
     * sequence; one extra or missing read shifts every value after it.
     */
    constructor(parcel: Parcel) : this() {
        comboId = parcel.readString().toString()
        coverUrl = parcel.readString()
        id = parcel.readString().toString()
        name = parcel.readString()
        description = parcel.readString()
        oldPrice = parcel.readInt()
        price = parcel.readInt()
        productId = parcel.readString().toString()
        quantity = parcel.readInt()
        usedQuantity = parcel.readInt()
        type = parcel.readInt()
        chapterNum = parcel.readInt()
        itemNum = parcel.readInt()
        primaryAttribute = parcel.readInt()
        secondaryAttribute = parcel.readInt()
        licenseName = parcel.readString().toString()
        ucloudEndTime = parcel.readLong()
        cycleQuantity = parcel.readInt()
        // readValue returns whatever writeValue stored, a boxed Int or null; the as? cast keeps
        // null instead of throwing.
        cycleUnit = parcel.readValue(Int::class.java.classLoader) as? Int
        remarks = parcel.readString()
        richTextRemarks = parcel.readString()
        // ucloud travels as one byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        ucloud = parcel.readByte() != 0.toByte()
        productEndTime = parcel.readValue(Long::class.java.classLoader) as? Long
        startTime = parcel.readValue(Long::class.java.classLoader) as? Long
        endTime = parcel.readValue(Long::class.java.classLoader) as? Long
        richTextDescription = parcel.readString()
        permanent = parcel.readValue(Int::class.java.classLoader) as? Int
        intervalDays = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Write order must mirror the parcel constructor exactly, including productEndTime and the fields
     * after it at the end rather than at their declaration positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comboId)
        parcel.writeString(coverUrl)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(oldPrice)
        parcel.writeInt(price)
        parcel.writeString(productId)
        parcel.writeInt(quantity)
        parcel.writeInt(usedQuantity)
        parcel.writeInt(type)
        parcel.writeInt(chapterNum)
        parcel.writeInt(itemNum)
        parcel.writeInt(primaryAttribute)
        parcel.writeInt(secondaryAttribute)
        parcel.writeString(licenseName)
        parcel.writeLong(ucloudEndTime)
        parcel.writeInt(cycleQuantity)
        parcel.writeValue(cycleUnit)
        parcel.writeString(remarks)
        parcel.writeString(richTextRemarks)
        parcel.writeByte(if (ucloud) 1 else 0)
        // These nullable Longs use writeValue, which tags the value's type and can record null,
        // unlike writeLong.
        parcel.writeValue(productEndTime)
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
        parcel.writeString(richTextDescription)
        parcel.writeValue(permanent)
        parcel.writeValue(intervalDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComboItemVos> {
        override fun createFromParcel(parcel: Parcel): ComboItemVos {
            return ComboItemVos(parcel)
        }

        override fun newArray(size: Int): Array<ComboItemVos?> {
            return arrayOfNulls(size)
        }
    }
}
