/*
 * Carries one chapter or practice entry between Android components as a Parcel. writeToParcel
 * writes a fixed subset of the properties in a fixed sequence, and the Parcel constructor reads
 * them back in that same sequence, so the two lists must change together. The nested
 * SubjectContentEntity is flattened through its own Parcelable code inside this one. Properties
 * outside both lists, such as enabled, complete, questionBean and questionSlateBean, are not
 * carried and come back with their initial values.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class SubjectChapterEntity() : Parcelable {
    /**
     *  整个章节弹走功能开关（默认关闭）
     */
    var enabled: Boolean = false

    /**
     *  本节章点击下一章下一节功能开关（默认关闭）
     */
    var autoNextPractice: Boolean = false
    var auditionChapter: Int = 0
    var content: SubjectContentEntity = SubjectContentEntity()
    var contentId: String = ""
    var contentName: String = ""

    /**
     * 是否完成章
     */
    var complete = false
    var courseId: String = ""
    var courseName: String = ""
    var id: String = ""
    var questionBean: ImageTextContentBean? = null
    var courseItemName: String = ""
    var parentId: String = ""
    var seq: Int = 0
    var status: Int = 0
    var tenantId: String = ""
    var type: Int = 0
    var avgScore: String = ""
    var flyCount: Int = 0
    var endTime: Long = 0
    var releaseTime: Long = 0
    var questionName: String = ""
    var onLineSimulation: Boolean = false
    var passScoreType: Int = 0
    var questionSlateBean: List<SlateNode>? = null
    var taskId: String? = ""
    var taskName: String? = ""
    var taskRecordId: String = ""
    var richTextQuestionName: String = ""
    var trainRecordId: String? = ""
    var courseOrTaskName: String = ""
    var flyContentSourceType: Int = 0
    var courseItemId: String = ""
    var answerId: String = ""
    /**
     * Not parceled, so a copy rebuilt from a Parcel holds true here whatever the sender had.
     */
    var endPractice: Boolean = true
    var check = false
    var passNum: Int = 0
    var passScore: Float = 0f
    var practiceNum: Int = 0
    var questionId: String = ""

    /**
     * this() runs first and sets every property to its initializer, so any property not read below
     * keeps that default; a read placed out of step with writeToParcel takes the bytes of a
     * different field.
     */
    constructor(parcel: Parcel) : this() {
        auditionChapter = parcel.readInt()
        // The !! throws if a null was read; writeToParcel always writes the non-null content
        // property, so a Parcel it produced never gives null here.
        content = parcel.readParcelable<SubjectContentEntity>(SubjectContentEntity::class.java.classLoader)!!
        // toString() turns a null read into the text "null". taskName, taskId and trainRecordId
        // may be null when written, so they are read without it.
        contentId = parcel.readString().toString()
        contentName = parcel.readString().toString()
        courseId = parcel.readString().toString()
        courseName = parcel.readString().toString()
        id = parcel.readString().toString()
        courseItemName = parcel.readString().toString()
        parentId = parcel.readString().toString()
        seq = parcel.readInt()
        tenantId = parcel.readString().toString()
        type = parcel.readInt()
        flyCount = parcel.readInt()
        avgScore = parcel.readString().toString()
        endTime = parcel.readLong()
        releaseTime = parcel.readLong()
        questionName = parcel.readString().toString()
        taskRecordId = parcel.readString().toString()
        taskName = parcel.readString()
        taskId = parcel.readString()
        trainRecordId = parcel.readString()
        courseItemId = parcel.readString().toString()
        answerId = parcel.readString().toString()
        flyContentSourceType = parcel.readInt()
        courseOrTaskName = parcel.readString().toString()
        // Decodes the byte written from check: 1 gives true, 0 gives false, and any other non-zero
        // byte also gives true.
        check = parcel.readByte() != 0.toByte()
        passNum = parcel.readInt()
        passScore = parcel.readFloat()
        practiceNum = parcel.readInt()
        questionId = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(auditionChapter)
        // writeParcelable stores the class name ahead of the nested fields, which lets
        // readParcelable in the constructor find that class through the given class loader.
        parcel.writeParcelable(content, flags)
        parcel.writeString(contentId)
        parcel.writeString(contentName)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        parcel.writeString(id)
        parcel.writeString(courseItemName)
        parcel.writeString(parentId)
        parcel.writeInt(seq)
        parcel.writeString(tenantId)
        parcel.writeInt(type)
        parcel.writeInt(flyCount)
        parcel.writeString(avgScore)
        parcel.writeLong(endTime)
        parcel.writeLong(releaseTime)
        parcel.writeString(questionName)
        parcel.writeString(taskRecordId)
        parcel.writeString(taskName)
        parcel.writeString(taskId)
        parcel.writeString(trainRecordId)
        parcel.writeString(courseItemId)
        parcel.writeString(answerId)
        parcel.writeInt(flyContentSourceType)
        parcel.writeString(courseOrTaskName)
        // check is stored as a byte, 1 for true and 0 for false, which the constructor turns back
        // with != 0.
        parcel.writeByte(if (check) 1 else 0)
        parcel.writeInt(passNum)
        parcel.writeFloat(passScore)
        parcel.writeInt(practiceNum)
        parcel.writeString(questionId)
    }

    /**
     * 0 marks that the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it compiles to the static CREATOR field that the platform
     * looks up to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SubjectChapterEntity> {
        override fun createFromParcel(parcel: Parcel): SubjectChapterEntity {
            return SubjectChapterEntity(parcel)
        }

        /**
         * Gives an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<SubjectChapterEntity?> {
            return arrayOfNulls(size)
        }
    }


}
