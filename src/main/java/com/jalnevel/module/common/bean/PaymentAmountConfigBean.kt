package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/** Mock-exam prices in fen: one exam, or batchTime exams for batchPrice; pay 1 means mock exams are paid. Passed between screens. */
class PaymentAmountConfigBean() : Parcelable {
    var singlePrice: Int = 0
    var batchPrice: Int = 0
    var batchTime: Int = 0
    var pay: Int = 0

    constructor(parcel: Parcel) : this() {
        singlePrice = parcel.readInt()
        batchPrice = parcel.readInt()
        batchTime = parcel.readInt()
        pay = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(singlePrice)
        parcel.writeInt(batchPrice)
        parcel.writeInt(batchTime)
        parcel.writeInt(pay)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentAmountConfigBean> {
        override fun createFromParcel(parcel: Parcel) = PaymentAmountConfigBean(parcel)
        override fun newArray(size: Int): Array<PaymentAmountConfigBean?> = arrayOfNulls(size)
    }
}
