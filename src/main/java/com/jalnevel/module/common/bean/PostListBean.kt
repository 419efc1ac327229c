/*
 * Holds one post entry for a list: its counters, author, related content, media, labels and
 * topics, and the viewer's approve and collect flags. Android passes it between components through
 * a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor must read
 * them back in exactly that order. The CREATOR companion is how Android rebuilds the object from a
 * Parcel.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.lib_base.bean.FileTypeBean

/**
 * @property approveNum Int
 * @property collectionNum Int
 * @property commentNum Int
 * @property content String?
 * @property richTextContent String?
 * @property id String?
 * @property imgs MutableList<FileTypeBean>?
 * @property title String?
 * @property nikeName String?
 * @property pushTime Long
 * @property userId String?
 * @property avatar String?
 * @property approved Boolean
 * @property collected Boolean
 * @property relatedContentCover String?
 * @property relatedContentId String?
 * @property relatedContentName String?
 * @property relatedContentType Int
 * @property txtContent String?
 */
class PostListBean() : Parcelable {
    var approveNum: Int = 0

    var collectionNum: Int = 0

    var commentNum: Int = 0

    var content: String? = null

    var richTextContent: String? = null

    var id: String? = null

    /**
     * This list is neither written nor read in the Parcel methods, so a copy rebuilt from a Parcel
     * has null here.
     */
    var imgs: MutableList<FileTypeBean>? = null

    var title: String? = null

    var nikeName: String? = null

    var pushTime: Long = 0L

    var userId: String? = null

    var avatar: String? = null

    var approved: Boolean = false

    var collected: Boolean = false

    var relatedContentCover: String? = null

    var relatedContentId: String? = null
    /**
     * This flag is not part of the Parcel data either, so a rebuilt copy always starts with true.
     */
    var relatedContentIsExist = true
    var relatedContentName: String? = null

    var relatedContentType: Int = 0

    var txtContent: String? = null

    var type: Int? = null

    var viewNum: Int? = null

    var playCount: Int? = null

    var studyCount: Int? = null

    var mediaContent: MutableList<MediaContentBean>? = null

    var hotComment: String? = null

    var hotCommentUserName: String? = null

    var coachLabel: MutableList<String>? = null

    var tenantAddress: String? = null

    var topicVos: MutableList<TopicListBean>? = null

    /**
     * Each read matches the write at the same position in writeToParcel. Reordering, adding or
     * dropping a field on one side only shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        approveNum = parcel.readInt()
        collectionNum = parcel.readInt()
        commentNum = parcel.readInt()
        content = parcel.readString()
        richTextContent = parcel.readString()
        id = parcel.readString()
        title = parcel.readString()
        nikeName = parcel.readString()
        pushTime = parcel.readLong()
        userId = parcel.readString()
        avatar = parcel.readString()
        // Booleans travel as single bytes, so any nonzero byte reads back as true.
        approved = parcel.readByte() != 0.toByte()
        collected = parcel.readByte() != 0.toByte()
        relatedContentCover = parcel.readString()
        relatedContentId = parcel.readString()
        relatedContentName = parcel.readString()
        relatedContentType = parcel.readInt()
        txtContent = parcel.readString()
        // readValue returns the boxed value or null, as writeValue tagged it. The safe cast turns
        // anything that is not an Int into null instead of throwing.
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        viewNum = parcel.readValue(Int::class.java.classLoader) as? Int
        playCount = parcel.readValue(Int::class.java.classLoader) as? Int
        studyCount = parcel.readValue(Int::class.java.classLoader) as? Int
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        mediaContent = parcel.createTypedArrayList(MediaContentBean.CREATOR)
        hotComment = parcel.readString()
        hotCommentUserName = parcel.readString()
        coachLabel = parcel.createStringArrayList()
        tenantAddress = parcel.readString()
        topicVos = parcel.createTypedArrayList(TopicListBean.CREATOR)
    }

    /**
     * The write order here defines the Parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(approveNum)
        parcel.writeInt(collectionNum)
        parcel.writeInt(commentNum)
        parcel.writeString(content)
        parcel.writeString(richTextContent)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(nikeName)
        parcel.writeLong(pushTime)
        parcel.writeString(userId)
        parcel.writeString(avatar)
        parcel.writeByte(if (approved) 1 else 0)
        parcel.writeByte(if (collected) 1 else 0)
        parcel.writeString(relatedContentCover)
        parcel.writeString(relatedContentId)
        parcel.writeString(relatedContentName)
        parcel.writeInt(relatedContentType)
        parcel.writeString(txtContent)
        // writeValue stores a type tag with the value, so a null Int stays null after the round
        // trip instead of becoming 0.
        parcel.writeValue(type)
        parcel.writeValue(viewNum)
        parcel.writeValue(playCount)
        parcel.writeValue(studyCount)
        parcel.writeTypedList(mediaContent)
        parcel.writeString(hotComment)
        parcel.writeString(hotCommentUserName)
        parcel.writeStringList(coachLabel)
        parcel.writeString(tenantAddress)
        parcel.writeTypedList(topicVos)
    }

    /**
     * Returning 0 declares that no file descriptors are in the Parcel data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild PostListBean objects.
     */
    companion object CREATOR : Parcelable.Creator<PostListBean> {
        override fun createFromParcel(parcel: Parcel): PostListBean {
            return PostListBean(parcel)
        }

        override fun newArray(size: Int): Array<PostListBean?> {
            return arrayOfNulls(size)
        }
    }
}
