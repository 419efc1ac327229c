/*
 * Immutable summary of a description plus question, answer and error counts, passable through
 * Android parcels; the Parcel constructor reads fields in the same order writeToParcel writes
 * them.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class RandomPreTestInfoBean(val desc: String, val questionCount: Int, val hasRecord: Boolean,
                                 val answerCount: Int, val nuAnswerCount: Int, val errorCount: Int) :
    Parcelable {
    /**
     * desc's nullable read becomes non-null via toString(); hasRecord is true for any non-zero
     * byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeInt(questionCount)
        // The Boolean goes as one byte: true is 1, false is 0.
        parcel.writeByte(if (hasRecord) 1 else 0)
        parcel.writeInt(answerCount)
        parcel.writeInt(nuAnswerCount)
        parcel.writeInt(errorCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RandomPreTestInfoBean> {
        override fun createFromParcel(parcel: Parcel): RandomPreTestInfoBean {
            return RandomPreTestInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<RandomPreTestInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
