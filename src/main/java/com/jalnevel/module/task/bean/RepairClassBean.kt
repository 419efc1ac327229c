/*
 * Carries one class entry with its selection and exam status counts, made Parcelable by hand, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.jalnevel.module.task.bean

import android.os.Parcel
import android.os.Parcelable

data class RepairClassBean(
    val id: String?, //班级id
    val name: String?, //班级名称
    val selectAll: Boolean, //是否选中
    val selectNum: Int,
    val status: Int, //考试状态
    val totalNum: Int //总人数
):Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field means changing both sides or the values shift.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The Boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        parcel.writeByte(if (selectAll) 1 else 0)
        parcel.writeInt(selectNum)
        parcel.writeInt(status)
        parcel.writeInt(totalNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android can find it when rebuilding the bean from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RepairClassBean> {
        override fun createFromParcel(parcel: Parcel): RepairClassBean {
            return RepairClassBean(parcel)
        }

        override fun newArray(size: Int): Array<RepairClassBean?> {
            return arrayOfNulls(size)
        }
    }

}
