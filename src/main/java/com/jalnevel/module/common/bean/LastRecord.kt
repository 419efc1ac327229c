/*
 * Holds the state needed to resume an answering session and passes it between Android components
 * as a Parcelable. The parcel constructor reads fields in the same order writeToParcel writes
 * them, and CREATOR builds instances through that constructor.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 恢复答题获取的实体对象
 */
data class LastRecord(val accuracy: Int,//正确率
                      val answerCount: Int,//答题题目
                      val answerIndex: Int,//答题游标
                      val brushQuestionRecordId: String? = null,//答题表唯一主键id
                      val correctCount: Int,//正确题数
                      val itemCount: Int,//总题数
                      val knowledgePointId: String? = null,
                      val knowledgePointName: String? = null,
                      val lastAnswerTime: Long,//上次答题时间
                      val questionSortType: Int//排序方式
):Parcelable{
    /**
     * Reads the ten values in exactly the order writeToParcel writes them; changing the order on
     * one side only misaligns every later field.
     */
    constructor(parcel:Parcel):this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt()
    )
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString also encodes null, so brushQuestionRecordId, knowledgePointId and
     * knowledgePointName come back as null when they were null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accuracy)
        parcel.writeInt(answerCount)
        parcel.writeInt(answerIndex)
        parcel.writeString(brushQuestionRecordId)
        parcel.writeInt(correctCount)
        parcel.writeInt(itemCount)
        parcel.writeString(knowledgePointId)
        parcel.writeString(knowledgePointName)
        parcel.writeLong(lastAnswerTime)
        parcel.writeInt(questionSortType)
    }
    companion object CREATOR: Parcelable.Creator<LastRecord> {
        override fun createFromParcel(parcel: Parcel): LastRecord {
            return LastRecord(parcel)
        }

        override fun newArray(size: Int): Array<LastRecord?> {
            return arrayOfNulls(size)
        }
    }

}
