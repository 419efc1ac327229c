/*
 * Carries one knowledge point's practice summary between screens as a Parcelable; every field is
 * parcelled in declaration order, and the Parcel constructor assigns them back in exactly that
 * order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A knowledge point with the user's last practice on it: answered/correct counts out of itemCount,
 * accuracy and degreeProficiency in percent, questionSortType 0 in order, else shuffled.
 */
class KnowledgePointExerciseListBean() : Parcelable {
    var id: String? = null
    var knowledgePointId: String? = null
    var knowledgePointName: String? = null
    var brushQuestionRecordId: String? = null
    var accuracy: Int = 0
    var answerCount: Int = 0
    var correctCount: Int = 0
    var itemCount: Int = 0
    var degreeProficiency: Int = 0
    /**
     * Only 0 means in order; any other value, not just 1, counts as shuffled.
     */
    var questionSortType: Int = 0
    var lastAnswerTime: Long = 0

    /**
     * Reads follow writeToParcel field by field: the four strings first (null kept), then six
     * Ints, then the Long; swapping two Int reads would not fail but would silently swap, say,
     * accuracy and answerCount.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        knowledgePointId = parcel.readString()
        knowledgePointName = parcel.readString()
        brushQuestionRecordId = parcel.readString()
        accuracy = parcel.readInt()
        answerCount = parcel.readInt()
        correctCount = parcel.readInt()
        itemCount = parcel.readInt()
        degreeProficiency = parcel.readInt()
        questionSortType = parcel.readInt()
        lastAnswerTime = parcel.readLong()
    }

    /**
     * The counts and lastAnswerTime are primitives, so no null handling is needed: a fresh bean
     * parcels as zeros and the constructor restores exactly those zeros.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(knowledgePointId)
        parcel.writeString(knowledgePointName)
        parcel.writeString(brushQuestionRecordId)
        parcel.writeInt(accuracy)
        parcel.writeInt(answerCount)
        parcel.writeInt(correctCount)
        parcel.writeInt(itemCount)
        parcel.writeInt(degreeProficiency)
        parcel.writeInt(questionSortType)
        parcel.writeLong(lastAnswerTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KnowledgePointExerciseListBean> {
        override fun createFromParcel(parcel: Parcel) = KnowledgePointExerciseListBean(parcel)
        override fun newArray(size: Int): Array<KnowledgePointExerciseListBean?> = arrayOfNulls(size)
    }
}
