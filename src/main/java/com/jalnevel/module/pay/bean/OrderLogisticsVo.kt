/*
 * Logistics record for an order. It is built empty through the no-argument constructor and filled
 * property by property, or rebuilt from a Parcel. writeToParcel and the Parcel constructor move
 * eight string properties in the same fixed order. queryResult and remarks are not written, so an
 * unparcelled copy has queryResult null and remarks empty.
 */
package com.jalnevel.module.pay.bean

import android.os.Parcel
import android.os.Parcelable

class OrderLogisticsVo() : Parcelable {
    var queryResult: ExpressQueryREntity? = null
    var recipientName: String = ""
    var mobilePhone: String = ""
    var fullAddress: String = ""
    var trackingNumber: String = ""
    var status: String = ""
    var id: String = ""
    var type: String = ""
    var logisticsCompany: String = ""
    var remarks: String =""
    /**
     * Reads in exactly the order writeToParcel writes, so both lists must change together.
     */
    constructor(parcel: Parcel) : this() {
        recipientName = parcel.readString().toString()
        mobilePhone = parcel.readString().toString()
        fullAddress = parcel.readString().toString()
        trackingNumber = parcel.readString().toString()
        status = parcel.readString().toString()
        id = parcel.readString().toString()
        type = parcel.readString().toString()
        logisticsCompany = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientName)
        parcel.writeString(mobilePhone)
        parcel.writeString(fullAddress)
        parcel.writeString(trackingNumber)
        parcel.writeString(status)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(logisticsCompany)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderLogisticsVo> {
        override fun createFromParcel(parcel: Parcel): OrderLogisticsVo {
            return OrderLogisticsVo(parcel)
        }

        override fun newArray(size: Int): Array<OrderLogisticsVo?> {
            return arrayOfNulls(size)
        }
    }
}
