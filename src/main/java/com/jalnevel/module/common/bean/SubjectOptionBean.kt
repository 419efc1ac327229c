/*
 * Holds one option or answer record and carries it between Android components through a Parcel.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them. The CREATOR
 * companion is what the framework calls to rebuild single instances or arrays. Nullable Ints
 * travel through writeValue and readValue so that null survives, the nested titleBean travels as
 * its own Parcelable, and isSelect is never written.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class SubjectOptionBean() : Parcelable {

    /**
     * Not parceled, so a copy rebuilt from a Parcel always starts with isSelect false.
     */
    var isSelect = false
    var correct = 2
    var auditionChapter = 0
    var answerId: String? = null
    var correctComment: String? = null
    var coachName: String? = null
    var note: String? = null
    var contentId: String? = null
    var contentName: String? = null
    var courseId: String? = null
    var courseName: String? = null
    var parentId: String? = null
    var seq = 0
    var pass = 0
    var createTime: Long = 0
    var tenantId: String? = null
    var titleBean: ImageTextContentBean? = null

    var id: String? = null
    var name: String? = null
    var type: Int? = null
    var code: String? = null
    var fieldTypeId: String? = null
    var fieldCode: String? = null
    var fieldSecondCode: String? = null
    var introduction: String? = null
    var courseItemId: String? = null
    var courseItemName: String? = null
    var loge: String? = null
    var level: Int? = null
    var evaluationMode: Int? = null
    var description: String? = null
    var answer: String? = null
    var troubleCode: String? = null
    var errorMessage: String? = null
    var complete = false


    /**
     * Reads in the exact sequence writeToParcel writes. A Parcel keeps no field names, so adding,
     * removing or reordering a field on one side only shifts every later read onto the wrong
     * bytes.
     */
    constructor(parcel: Parcel) : this() {

        auditionChapter = parcel.readInt()
        answerId = parcel.readString()
        correctComment = parcel.readString()
        coachName = parcel.readString()
        note = parcel.readString()
        correct = parcel.readInt()
        contentId = parcel.readString()
        contentName = parcel.readString()
        courseId = parcel.readString()
        courseName = parcel.readString()
        parentId = parcel.readString()
        seq = parcel.readInt()
        pass = parcel.readInt()
        createTime = parcel.readLong()
        tenantId = parcel.readString()
        // Uses ImageTextContentBean's class loader so the nested Parcelable can be resolved; a
        // null written by writeParcelable comes back as null.
        titleBean = parcel.readParcelable(ImageTextContentBean::class.java.classLoader)
        id = parcel.readString()
        name = parcel.readString()
        // readValue returns a boxed value or null, and the safe cast keeps null instead of
        // throwing.
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        code = parcel.readString()
        fieldTypeId = parcel.readString()
        fieldCode = parcel.readString()
        fieldSecondCode = parcel.readString()
        introduction = parcel.readString()
        courseItemId = parcel.readString()
        courseItemName = parcel.readString()
        loge = parcel.readString()
        level = parcel.readValue(Int::class.java.classLoader) as? Int
        evaluationMode = parcel.readValue(Int::class.java.classLoader) as? Int
        description = parcel.readString()
        answer = parcel.readString()
        troubleCode = parcel.readString()
        errorMessage = parcel.readString()
        // The boolean is stored as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        complete = parcel.readByte() != 0.toByte()
    }

    /**
     * Each write here must match one read in the Parcel constructor in both type and position. The
     * flags are passed on only to the nested titleBean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(auditionChapter)
        parcel.writeString(answerId)
        parcel.writeString(correctComment)
        parcel.writeString(coachName)
        parcel.writeString(note)
        parcel.writeInt(correct)
        parcel.writeString(contentId)
        parcel.writeString(contentName)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        parcel.writeString(parentId)
        parcel.writeInt(seq)
        parcel.writeInt(pass)
        parcel.writeLong(createTime)
        parcel.writeString(tenantId)
        parcel.writeParcelable(titleBean, flags)
        parcel.writeString(id)
        parcel.writeString(name)
        // writeValue tags the value with its type, so a null type, level or evaluationMode
        // survives, which writeInt could not do.
        parcel.writeValue(type)
        parcel.writeString(code)
        parcel.writeString(fieldTypeId)
        parcel.writeString(fieldCode)
        parcel.writeString(fieldSecondCode)
        parcel.writeString(introduction)
        parcel.writeString(courseItemId)
        parcel.writeString(courseItemName)
        parcel.writeString(loge)
        parcel.writeValue(level)
        parcel.writeValue(evaluationMode)
        parcel.writeString(description)
        parcel.writeString(answer)
        parcel.writeString(troubleCode)
        parcel.writeString(errorMessage)
        parcel.writeByte(if (complete) 1 else 0)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework finds it as the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SubjectOptionBean> {
        override fun createFromParcel(parcel: Parcel): SubjectOptionBean {
            return SubjectOptionBean(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SubjectOptionBean?> {
            return arrayOfNulls(size)
        }
    }
}
