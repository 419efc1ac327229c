/*
 * Holds one selectable option, a name and a checked flag, and writes it to a Parcel as a string
 * followed by a byte, which the Parcel constructor reads back in that order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述：通用的选择实体类（不带对应ID） <br/>
 * 包名：com.jalnevel.module.common.bean
 */
data class CommonChooseEntity(var name: String = "", //选项名称
                              var check: Boolean = false //是否被选中
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        name = "${parcel.readString().toString()}"
        // Any nonzero byte sets check; 0 leaves the default false, matching the 1 or 0 written by
        // writeToParcel.
        if (parcel.readByte() != 0.toByte()) check = true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (check) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommonChooseEntity> {
        override fun createFromParcel(parcel: Parcel) = CommonChooseEntity(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CommonChooseEntity>(size)
    }
}
