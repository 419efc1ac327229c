/*
 * Holds a list of TaskBean questions, a record id and four integer counters, and makes them
 * Parcelable so they can pass between Android components; CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.jalnevel.module.task.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.TaskBean

data class ExerciseBean(
    val questionAnswerList: List<TaskBean>? = null,
    val brushQuestionRecordId: String? = null,
    val answerIndex: Int,
    val answerCount: Int,
    val correctCount: Int,
    val errorCount: Int
) :
    Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly (typed list, string, then the four ints), or
     * every later field gets the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TaskBean.CREATOR),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as length -1, which createTypedArrayList reads back as null.
        parcel.writeTypedList(questionAnswerList)
        parcel.writeString(brushQuestionRecordId)
        parcel.writeInt(answerIndex)
        parcel.writeInt(answerCount)
        parcel.writeInt(correctCount)
        parcel.writeInt(errorCount)
    }

    /**
     * Zero flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseBean> {
        override fun createFromParcel(parcel: Parcel): ExerciseBean {
            return ExerciseBean(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseBean?> {
            return arrayOfNulls(size)
        }
    }

}
