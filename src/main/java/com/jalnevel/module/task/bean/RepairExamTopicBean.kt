/*
 * Carries an exam record id and an optional list of AllRepairTaskBean through an Android Parcel,
 * with CREATOR rebuilding instances via the Parcel constructor.
 */
package com.jalnevel.module.task.bean

import android.os.Parcel
import android.os.Parcelable

data class RepairExamTopicBean(
    val subjectList: List<AllRepairTaskBean>?,
    val examRecordId: String?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(AllRepairTaskBean),
        parcel.readString()
    ) {
    }

    /**
     * The list is written before the id, which is the order the Parcel constructor reads them;
     * changing either order would misread the data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(subjectList)
        parcel.writeString(examRecordId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepairExamTopicBean> {
        override fun createFromParcel(parcel: Parcel) = RepairExamTopicBean(parcel)
        override fun newArray(size: Int): Array<RepairExamTopicBean?> = arrayOfNulls(size)
    }
}
