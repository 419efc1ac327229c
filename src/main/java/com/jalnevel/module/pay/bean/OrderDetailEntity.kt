/*
 * Carries one order between screens by writing its fields to a Parcel in writeToParcel and reading
 * them back in the Parcel constructor, with CREATOR linking the two for Android. A Parcel holds no
 * field names, so both sides must use matching calls in the same order. A new field must be added
 * at the same position in both.
 */
package com.jalnevel.module.pay.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.TenantDetailBean

/**
 * One order as the order detail request returns it. It travels between the order screens as a
 * Parcelable; tenantInfo is not parceled, so a rebuilt copy holds null for it.
 */
class OrderDetailEntity() : Parcelable {
    var id: String = ""
    var orderNo: String = ""
    var title: String? = null
    var status: Int = 0
    var statusName: String? = null
    var payAmount: Int = 0
    var payState: Int = 0
    var payMethodName: String? = null
    var channelNo: String? = null
    var createTime: Long = 0
    var payTime: Long? = null
    var payEndTime: Long = 0
    var canRefund: Boolean = false
    var refundId: String? = null
    var refundStatus: Int? = null
    var remark: String? = null
    var userRemark: String? = null
    var userName: String? = null
    var mobilePhone: String? = null
    var adminVerifiedTime: Long = 0
    var autoVerifiedEndTime: Long = 0
    var qrCode: String? = null
    var tenantInfo: TenantDetailBean? = null
    var orderItemVos: List<OrderItemVo> = emptyList()
    var orderLogisticsVo: OrderLogisticsVo? = null

    /** Reads the fields in the order writeToParcel writes them. */
    constructor(parcel: Parcel) : this() {
        // readString can return null, so id and orderNo fall back to "" to keep their non-null
        // type.
        id = parcel.readString() ?: ""
        orderNo = parcel.readString() ?: ""
        title = parcel.readString()
        status = parcel.readInt()
        statusName = parcel.readString()
        payAmount = parcel.readInt()
        payState = parcel.readInt()
        payMethodName = parcel.readString()
        channelNo = parcel.readString()
        createTime = parcel.readLong()
        payTime = parcel.readValue(Long::class.java.classLoader) as? Long
        payEndTime = parcel.readLong()
        // The boolean travels as an int, 1 for true and 0 for false, so any other int reads back
        // as false.
        canRefund = parcel.readInt() == 1
        refundId = parcel.readString()
        refundStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        remark = parcel.readString()
        userRemark = parcel.readString()
        userName = parcel.readString()
        mobilePhone = parcel.readString()
        adminVerifiedTime = parcel.readLong()
        autoVerifiedEndTime = parcel.readLong()
        qrCode = parcel.readString()
        // createTypedArrayList returns null for a list written as null; the fallback keeps
        // orderItemVos non-null either way.
        orderItemVos = parcel.createTypedArrayList(OrderItemVo.CREATOR) ?: emptyList()
        // readParcelable gives null when orderLogisticsVo was written as null.
        orderLogisticsVo = parcel.readParcelable(OrderLogisticsVo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderNo)
        parcel.writeString(title)
        parcel.writeInt(status)
        parcel.writeString(statusName)
        parcel.writeInt(payAmount)
        parcel.writeInt(payState)
        parcel.writeString(payMethodName)
        parcel.writeString(channelNo)
        parcel.writeLong(createTime)
        // payTime and refundStatus are nullable, so they use writeValue and readValue, which
        // record null; writeLong and writeInt could not.
        parcel.writeValue(payTime)
        parcel.writeLong(payEndTime)
        parcel.writeInt(if (canRefund) 1 else 0)
        parcel.writeString(refundId)
        parcel.writeValue(refundStatus)
        parcel.writeString(remark)
        parcel.writeString(userRemark)
        parcel.writeString(userName)
        parcel.writeString(mobilePhone)
        parcel.writeLong(adminVerifiedTime)
        parcel.writeLong(autoVerifiedEndTime)
        parcel.writeString(qrCode)
        parcel.writeTypedList(orderItemVos)
        parcel.writeParcelable(orderLogisticsVo, flags)
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetailEntity> {
        override fun createFromParcel(parcel: Parcel): OrderDetailEntity = OrderDetailEntity(parcel)

        override fun newArray(size: Int): Array<OrderDetailEntity?> = arrayOfNulls(size)
    }
}
