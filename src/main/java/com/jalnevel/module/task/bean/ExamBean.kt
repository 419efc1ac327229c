/*
 * Carries a countdown, an optional record id and an optional question list, and implements
 * Parcelable so Android can pass the object between components. The secondary constructor must
 * read fields in the same order that writeToParcel writes them: long, string, then typed list.
 */
package com.jalnevel.module.task.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.TaskBean

data class ExamBean(
        val countdown: Long,
        val examRecordId: String? = null,
        val questionList: List<TaskBean>? = null
) : Parcelable {
    /**
     * readString and createTypedArrayList can return null when null was written, which matches the
     * nullable properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.createTypedArrayList(TaskBean)) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(countdown)
        parcel.writeString(examRecordId)
        parcel.writeTypedList(questionList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamBean> {
        override fun createFromParcel(parcel: Parcel): ExamBean {
            return ExamBean(parcel)
        }

        override fun newArray(size: Int): Array<ExamBean?> {
            return arrayOfNulls(size)
        }
    }

}
