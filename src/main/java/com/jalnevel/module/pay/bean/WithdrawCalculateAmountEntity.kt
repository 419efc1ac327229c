/*
 * Carries a withdrawal's calculated amounts and commission rate as a Parcelable, so instances can
 * pass between Android components.
 */
package com.jalnevel.module.pay.bean

import android.os.Parcel
import android.os.Parcelable

data class WithdrawCalculateAmountEntity(
    val actualAmount: Int, //实际到帐
    val amount: Int,        //提现金额
    val commission: Int,    //佣金
    val commissionRate: Float  //佣金费率
) : Parcelable {
    /**
     * Reads three ints then one float, matching writeToParcel's order; any reordering would assign
     * values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    )

    override fun describeContents(): Int {
        // Zero because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(actualAmount)
            writeInt(amount)
            writeInt(commission)
            writeFloat(commissionRate)
        }
    }

    /**
     * Android finds this companion through the CREATOR name when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<WithdrawCalculateAmountEntity> {
        override fun createFromParcel(parcel: Parcel): WithdrawCalculateAmountEntity =
            WithdrawCalculateAmountEntity(parcel)

        override fun newArray(size: Int): Array<WithdrawCalculateAmountEntity?> =
            arrayOfNulls(size)
    }
}
