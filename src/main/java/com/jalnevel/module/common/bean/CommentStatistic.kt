/*
 * Holds a nullable summary of comments: average stars, total count and good rate. It can cross
 * Android Parcels, and writeToParcel and the Parcel constructor handle the three fields in the
 * same order.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Describe:评论统计
 */
data class CommentStatistic(val avgStars: Float?,   // 平均评星
                            val commentCount: Int?, // 总用户评价数
                            val goodRate: Float?) : Parcelable { // 好评率
    /**
     * readValue returns each tagged value that writeValue stored, so a null field comes back as
     * null; as? also gives null if the stored type is not the expected one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Float::class.java.classLoader) as? Float) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(avgStars)
        parcel.writeValue(commentCount)
        parcel.writeValue(goodRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentStatistic> {
        override fun createFromParcel(parcel: Parcel): CommentStatistic {
            return CommentStatistic(parcel)
        }

        override fun newArray(size: Int): Array<CommentStatistic?> {
            return arrayOfNulls(size)
        }
    }
}
