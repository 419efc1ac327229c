/*
 * Carries an optional task detail and a question index between Android components as a Parcelable.
 * writeToParcel writes the detail and then the index, and the Parcel constructor reads them back
 * in that same order, so both must change together.
 */
package com.jalnevel.module.fly.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.TaskDetailsBean

data class MonitorTaskTopicEntity(var taskDetail: TaskDetailsBean? = null, var questionIndex: Int = 0) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TaskDetailsBean::class.java.classLoader),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(taskDetail, flags)
        parcel.writeInt(questionIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR builds each instance through the Parcel constructor, and newArray returns
     * null-filled slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<MonitorTaskTopicEntity> {
        override fun createFromParcel(parcel: Parcel): MonitorTaskTopicEntity {
            return MonitorTaskTopicEntity(parcel)
        }

        override fun newArray(size: Int): Array<MonitorTaskTopicEntity?> {
            return arrayOfNulls(size)
        }
    }
}
