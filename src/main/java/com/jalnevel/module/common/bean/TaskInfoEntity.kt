/*
 * Holds the identifiers and content of one task question so it can be passed through a Parcel; the
 * Parcel constructor reads the fields in the same order writeToParcel writes them, with content
 * nested as its own Parcelable.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

class TaskInfoEntity() : Parcelable {
    var id: String? = ""
    var taskId: String = ""
    var name: String = ""
    var answerId: String? = ""
    var courseId: String? = ""
    var courseItemId: String? = ""
    var taskRecordId: String? = ""
    var questionName: String? = ""
    var content: SubjectContentEntity? = null
    var taskStudentId: String? = ""    //试题举手所需要的ID
    var syncUcloud: Boolean = false
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // The string template turns a null read into the text "null", which keeps taskId and name
        // non-null as declared.
        taskId = "${parcel.readString()}"
        name = "${parcel.readString()}"
        answerId = parcel.readString()
        courseId = parcel.readString()
        courseItemId = parcel.readString()
        taskRecordId = parcel.readString()
        questionName = parcel.readString()
        // The SubjectContentEntity class loader is needed to rebuild the nested object; a null
        // content reads back as null.
        content = parcel.readParcelable(SubjectContentEntity::class.java.classLoader)
        taskStudentId = parcel.readString()
        // A Boolean travels as one byte: 1 for true, 0 for false.
        syncUcloud = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(taskId)
        parcel.writeString(name)
        parcel.writeString(answerId)
        parcel.writeString(courseId)
        parcel.writeString(courseItemId)
        parcel.writeString(taskRecordId)
        parcel.writeString(questionName)
        parcel.writeParcelable(content, flags)
        parcel.writeString(taskStudentId)
        parcel.writeByte(if (syncUcloud) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskInfoEntity> {
        override fun createFromParcel(parcel: Parcel): TaskInfoEntity {
            return TaskInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<TaskInfoEntity?> {
            return arrayOfNulls(size)
        }
    }


}
