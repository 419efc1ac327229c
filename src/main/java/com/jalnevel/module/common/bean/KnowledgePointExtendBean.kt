/*
 * Holds practice statistics (accuracy, answer and item counts, progress) with an optional most
 * recent exercise record, and lets Android pass it between components as a Parcelable. Values are
 * read back by position, so the parcel constructor and writeToParcel must list fields in the same
 * order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class KnowledgePointExtendBean(
    val accuracy: Float,
    val answerCount: Int,
    val itemCount: Int,
    var lastRecord: KnowledgePointExerciseListBean?,
    val progress: Double
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A lastRecord written as
     * null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(KnowledgePointExerciseListBean::class.java.classLoader),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(accuracy)
        parcel.writeInt(answerCount)
        parcel.writeInt(itemCount)
        parcel.writeParcelable(lastRecord, flags)
        parcel.writeDouble(progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KnowledgePointExtendBean> {
        override fun createFromParcel(parcel: Parcel): KnowledgePointExtendBean {
            return KnowledgePointExtendBean(parcel)
        }

        override fun newArray(size: Int): Array<KnowledgePointExtendBean?> {
            return arrayOfNulls(size)
        }
    }
}
