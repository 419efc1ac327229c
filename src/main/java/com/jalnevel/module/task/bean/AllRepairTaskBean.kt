/*
 * Holds one repair task's fields and lets Android carry it between components inside a Parcel.
 * writeToParcel writes every field in declaration order, and the Parcel constructor reads them
 * back in that same order, so both lists must change together or values land in the wrong
 * properties. The CREATOR companion is what the framework calls to rebuild instances.
 */
package com.jalnevel.module.task.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals and hashCode include the mutable isClick, enableV2, operationStatus and
 * taskId, so changing one alters how an instance compares.
 */
data class AllRepairTaskBean(
    val answer: String?,
    val code: String?,
    val description: String?,
    val errorMessage: String?,
    val evaluationMode: Int,
    val fieldCode: String?,
    val fieldSecondCode: String?,
    var operationStatus: Int,
    val id: String?,
    val introduction: String?,
    val level: Int,
    val logo: String?,
    val subjectTypeName: String?,
    val name: String?,
    val status: Int,
    val troubleCode: String?,
    var taskId: String?,
    val type: Int,
    var isClick: Boolean = false,
    var enableV2: Boolean = true
) : Parcelable {
    /**
     * String reads may return null, matching the nullable String properties; a zero byte becomes
     * false and any other byte true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(errorMessage)
        parcel.writeInt(evaluationMode)
        parcel.writeString(fieldCode)
        parcel.writeString(fieldSecondCode)
        parcel.writeInt(operationStatus)
        parcel.writeString(id)
        parcel.writeString(introduction)
        parcel.writeInt(level)
        parcel.writeString(logo)
        parcel.writeString(subjectTypeName)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeString(troubleCode)
        parcel.writeString(taskId)
        parcel.writeInt(type)
        // isClick writes 1 for true and 0 for false, which the constructor decodes back.
        parcel.writeByte(if (isClick) 1 else 0)
        parcel.writeByte(if (enableV2) 1 else 0)
    }

    /**
     * Returns 0 because only strings, ints and bytes are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllRepairTaskBean> {
        override fun createFromParcel(parcel: Parcel): AllRepairTaskBean {
            return AllRepairTaskBean(parcel)
        }

        /**
         * Gives an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<AllRepairTaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
