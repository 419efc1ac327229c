/*
 * Holds the record used as the content of SubjectChapterEntity and flattens it to a Parcel and
 * back. writeToParcel and the Parcel constructor share one field order, which mixes plain strings,
 * nullable strings, ints, a byte for complete, a nested ImageTextContentBean and a boxed
 * evaluationMode. isSelect and trainable are left out of that order, so a rebuilt copy holds false
 * and 0 for them.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class SubjectContentEntity() : Parcelable {
    var code: String = ""
    var courseItemName: String? = ""
    var fieldCode: String = ""
    var fieldSecondCode: String? = ""
    var fieldTypeId: String? = ""
    var id: String = ""
    var introduction: String? = ""
    var name: String = ""
    var type: Int = 0

    /**
     * 章是否完成
     */
    var complete = false
    /**
     * 评分类型
     */
    var evaluateType: Int = 1
    //	前测文字描述
    var richTextDescription: String? = ""
    //	前测文字描述
    var description: String? = ""

    var titleBean: ImageTextContentBean? = null
    var answerId: String? = null
    var note: String? = null
    var correct: Int = 2
    var contentId: String? = null
    var contentName: String? = null
    var courseId: String? = null
    var courseName: String? = null
    var evaluationMode: Int? = null
    var answer: String? = null
    var troubleCode: String? = null
    var errorMessage: String? = null
    var isSelect = false
    var trainable: Int = 0

    /**
     * Read order must match writeToParcel exactly, and a change to one method must be mirrored in
     * the other. Nullable strings are read without toString(), so null stays null.
     */
    constructor(parcel: Parcel) : this() {
        // toString() is kept only for the non-null properties; they are always written from
        // non-null values, so the text "null" never arises from a Parcel made by writeToParcel.
        code = parcel.readString().toString()
        courseItemName = parcel.readString()
        fieldCode = parcel.readString().toString()
        fieldSecondCode = parcel.readString()
        fieldTypeId = parcel.readString()
        id = parcel.readString().toString()
        introduction = parcel.readString()
        name = parcel.readString().toString()
        type = parcel.readInt()
        // A byte of 1 gives true and 0 gives false, matching the write of complete.
        complete = parcel.readByte() != 0.toByte()
        evaluateType = parcel.readInt()
        richTextDescription = parcel.readString()
        description = parcel.readString()
        // Returns null when writeToParcel wrote a null titleBean, so the nullable property
        // round-trips.
        titleBean = parcel.readParcelable(ImageTextContentBean::class.java.classLoader)
        answerId = parcel.readString()
        note = parcel.readString()
        correct = parcel.readInt()
        contentId = parcel.readString()
        contentName = parcel.readString()
        courseId = parcel.readString()
        courseName = parcel.readString()
        // readValue reads the type tag that writeValue stored: a written null comes back null, and
        // a written 3 comes back as the Int 3; as? turns anything that is not an Int into null
        // instead of throwing.
        evaluationMode = parcel.readValue(Int::class.java.classLoader) as? Int
        answer = parcel.readString()
        troubleCode = parcel.readString()
        errorMessage = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(courseItemName)
        parcel.writeString(fieldCode)
        parcel.writeString(fieldSecondCode)
        parcel.writeString(fieldTypeId)
        parcel.writeString(id)
        parcel.writeString(introduction)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeByte(if (complete) 1 else 0)
        parcel.writeInt(evaluateType)
        parcel.writeString(richTextDescription)
        parcel.writeString(description)
        parcel.writeParcelable(titleBean, flags)
        parcel.writeString(answerId)
        parcel.writeString(note)
        parcel.writeInt(correct)
        parcel.writeString(contentId)
        parcel.writeString(contentName)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        // writeValue is used because evaluationMode may be null and writeInt takes no null; it
        // puts a type tag before the value.
        parcel.writeValue(evaluationMode)
        parcel.writeString(answer)
        parcel.writeString(troubleCode)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the static field the platform looks for exists on this class.
     */
    companion object CREATOR : Parcelable.Creator<SubjectContentEntity> {
        override fun createFromParcel(parcel: Parcel): SubjectContentEntity {
            return SubjectContentEntity(parcel)
        }

        override fun newArray(size: Int): Array<SubjectContentEntity?> {
            return arrayOfNulls(size)
        }
    }
}
