/*
 * Carries a comment between Android components as a Parcelable. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. A rebuilt copy therefore always has subComment null, even if the sender's list was
 * filled.
 */
package com.jalnevel.module.post.bean

import android.os.Parcel
import android.os.Parcelable

// subComment is not written to the parcel
class PostCommentBean() : Parcelable
{
    var id: String? = null
    var parentId: String? = null
    var dstNikeName: String? = null
    var fistLevel = false
    var approved = false
    var dstAvatar: String? = null
    var dstUserId: String? = null
    var srcNikeName: String? = null
    var srcAvatar: String? = null
    var srcUserId: String? = null
    var content: String? = null
    var approveCount = 0
    var subCommentCount = 0
    var time: Long = 0
    // After unparcelling, check this for null before use.
    var subComment: MutableList<MomentDetailVO>? = null

    // Each read must match writeToParcel in order and type. Swapping two readString calls silently
    // puts values in the wrong fields, and a type mismatch shifts every later read.
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        parentId = parcel.readString()
        dstNikeName = parcel.readString()
        // A Boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        fistLevel = parcel.readByte() != 0.toByte()
        approved = parcel.readByte() != 0.toByte()
        dstAvatar = parcel.readString()
        dstUserId = parcel.readString()
        srcNikeName = parcel.readString()
        srcAvatar = parcel.readString()
        srcUserId = parcel.readString()
        content = parcel.readString()
        approveCount = parcel.readInt()
        subCommentCount = parcel.readInt()
        time = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parentId)
        parcel.writeString(dstNikeName)
        parcel.writeByte(if (fistLevel) 1 else 0)
        parcel.writeByte(if (approved) 1 else 0)
        parcel.writeString(dstAvatar)
        parcel.writeString(dstUserId)
        parcel.writeString(srcNikeName)
        parcel.writeString(srcAvatar)
        parcel.writeString(srcUserId)
        parcel.writeString(content)
        parcel.writeInt(approveCount)
        parcel.writeInt(subCommentCount)
        // The write order here is the wire format that the Parcel constructor depends on.
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    // It must be named CREATOR so the Parcelable framework can find it. createFromParcel simply
    // defers to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<PostCommentBean> {
        override fun createFromParcel(parcel: Parcel): PostCommentBean {
            return PostCommentBean(parcel)
        }

        override fun newArray(size: Int): Array<PostCommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
