/*
 * Order line item that can be handed between Android components as a Parcelable. writeToParcel
 * flattens all thirteen properties in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.jalnevel.module.pay.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderItemVo(
    var amount: Int,
    var discountAmount: Int?,
    var discountTotalAmount: Int,
    var id: String,
    var orderId: String,
    var productCover: String,
    var productId: String,
    var productName: String,
    var productType: Int,
    var productTypeName:String,
    var quantity: Int,
    var totalAmount: Int,
    var platform: Int
):Parcelable
{

    // Reads values by position only, so each read must sit at the same place as its matching write
    // in writeToParcel; reordering or adding a field on one side only shifts every later value.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeValue(discountAmount)
        parcel.writeInt(discountTotalAmount)
        parcel.writeString(id)
        parcel.writeString(orderId)
        parcel.writeString(productCover)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeInt(productType)
        parcel.writeString(productTypeName)
        parcel.writeInt(quantity)
        parcel.writeInt(totalAmount)
        parcel.writeInt(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the platform finds it as the class's static CREATOR field when rebuilding
    // an OrderItemVo; newArray returns an all-null array for the caller to fill.
    companion object CREATOR : Parcelable.Creator<OrderItemVo> {
        override fun createFromParcel(parcel: Parcel): OrderItemVo {
            return OrderItemVo(parcel)
        }

        override fun newArray(size: Int): Array<OrderItemVo?> {
            return arrayOfNulls(size)
        }
    }

}
