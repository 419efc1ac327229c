/*
 * Holds one student's profile, licence and major lists, chosen and last-flown licences, and exam
 * and grade ids, and makes it Parcelable so it can pass between Android components. writeToParcel
 * writes the fields in a fixed order. The Parcel constructor reads them back in that same order,
 * and CREATOR calls that constructor to rebuild the object.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ClassStudentEntity constructor(
        var avatar:String="",
        var realName:String="",
        var description:String="",
        var id:String?=null,
        var userId:String="",
        var mobilePhone:String="",
        var license:List<LicenseEntity>?=ArrayList(),
        var major:List<MajorEntity> =ArrayList(),
        var selectLicense:LicenseEntity?=null,
        var lastFlyLicense:LicenseEntity?=null,
        var studentType:Int=0,//2-临时学生
        var sync2Ucloud:Boolean=false,
        var examRecordId:String?=null,
        var examStudentId:String?=null,
        var gradeId:String?=null,
):Parcelable{
    /**
     * Each read must sit at the same position as its write; a String read as null becomes the text
     * "null" through toString(), while id and the exam and grade ids keep null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.createTypedArrayList(LicenseEntity.CREATOR),
            parcel.createTypedArrayList(MajorEntity.CREATOR)!!,
            parcel.readParcelable(LicenseEntity::class.java.classLoader),
            parcel.readParcelable(LicenseEntity::class.java.classLoader),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
    ) {}

    fun temporaryStudent(): Boolean {
        // Only the value 2 gives true; the default 0 and any other value give false.
        return studentType == 2
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position, or every later field is read wrong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(realName)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(mobilePhone)
        parcel.writeTypedList(license)
        parcel.writeTypedList(major)
        parcel.writeParcelable(selectLicense, flags)
        parcel.writeParcelable(lastFlyLicense, flags)
        parcel.writeInt(studentType)
        // The flag is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (sync2Ucloud) 1 else 0)
        parcel.writeString(examRecordId)
        parcel.writeString(examStudentId)
        parcel.writeString(gradeId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassStudentEntity> {
        override fun createFromParcel(parcel: Parcel): ClassStudentEntity {
            return ClassStudentEntity(parcel)
        }

        override fun newArray(size: Int): Array<ClassStudentEntity?> {
            return arrayOfNulls(size)
        }
    }

}
