/*
 * Immutable comment payload with every field optional, able to travel in a Parcel; the constructor
 * reads values back in the same order that writeToParcel writes them.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PostCommentBody(
    val content: String? = null,
    val parentId: String? = null,
    val replyUserId: String? = null,
    val stars: String? = null,
    val topicId: String? = null,
    val topicType: String? = null,
    val firstCommentId: String? = null,
    val ipLocation: String? = null,
    val share2Moment:Boolean = false
) : Parcelable {

    /**
     * Reads the eight strings in declaration order, then share2Moment as a boolean; a string
     * written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readBoolean()
    )

    /**
     * The write order must mirror the Parcel constructor, or values would be restored into the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(parentId)
        parcel.writeString(replyUserId)
        parcel.writeString(stars)
        parcel.writeString(topicId)
        parcel.writeString(topicType)
        parcel.writeString(firstCommentId)
        parcel.writeString(ipLocation)
        parcel.writeBoolean(share2Moment)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcel machinery finds it through the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<PostCommentBody> {
        override fun createFromParcel(parcel: Parcel): PostCommentBody {
            return PostCommentBody(parcel)
        }

        override fun newArray(size: Int): Array<PostCommentBody?> {
            return arrayOfNulls(size)
        }
    }
}
