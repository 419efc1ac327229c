/*
 * Holds one business type's total and completed counts for the favorites and wrong-question center
 * as a Parcelable. Three Ints are written and read back in the same order, so the parcel
 * constructor and writeToParcel must change together.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 收藏/错题中心获取的数据类型实体
 */
data class LicenseContentEntity(
    /**
     * businessType	否	integer(int32)	业务类型
     * 1: 子证书练习
     * 2: 子证书考试
     * 3: 专项训练
     * 4: 综合训练
     * 5: 考试
     * 6: 易忘题
     * 7: 每周练习
     */
    var businessType:Int,
    var businessNum:Int,//业务总数
    var businessCompleteNum:Int//业务完成数
): Parcelable {
    /**
     * Reads businessType, businessNum and then businessCompleteNum, matching the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(businessType)
        parcel.writeInt(businessNum)
        parcel.writeInt(businessCompleteNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances through the parcel constructor, and newArray returns an all-null array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LicenseContentEntity> {
        override fun createFromParcel(parcel: Parcel): LicenseContentEntity {
            return LicenseContentEntity(parcel)
        }

        override fun newArray(size: Int): Array<LicenseContentEntity?> {
            return arrayOfNulls(size)
        }
    }


}
