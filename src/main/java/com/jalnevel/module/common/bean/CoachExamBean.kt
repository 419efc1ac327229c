/*
 * Holds one coach-side exam record and passes it between Android components as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them. Both must
 * change together when a field is added, removed or reordered, or every later read is shifted. The
 * nested subject travels as its own Parcelable.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

data class CoachExamBean(
    /** 考试结束时间  */
    var endTime: Long = 0,
    /** 考试ID  */
    var examId: String? = "",

    /** 考试名称  */
    var name: String? = "",

    /** 考试地点  */
    var examSignAddress: String? = null,

    /** 考试开始时间  */
    var startTime: Long = 0,

    /** 考试状态 0:未开始 1:考试中 2:已结束 3:补考中 4:补考结束  */
    var status: Int = 0,

    /** 考试类型 0:模拟, 1:驾照正式考试 2:理论考试 3:分期考试 4:补证考试  */
    var type: Int = 0,

    /** 补签 null:没有补签 0:补签 1:未补签  */
    var examSign: Int? = null,
    /** 是否补考  */
    var makeUpExam: Int = 0,
    /** 是否驾照业务 0否 1是  */
    var licenseAuth: Int = 0,
    /** 是否类型 0，1双控，常规  */
    var permanent: Int = 0,

    var makeUpStartTime:Long = 0,

    /** 考试科目  */
    var subject:SubjectContentEntity? = null

) : Parcelable {
    /**
     * The arguments follow the primary constructor's parameter order, which here matches the write
     * order. examSign goes through readValue, so a null that was written comes back as null rather
     * than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readParcelable(SubjectContentEntity::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(endTime)
        parcel.writeString(examId)
        parcel.writeString(name)
        parcel.writeString(examSignAddress)
        parcel.writeLong(startTime)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeValue(examSign)
        parcel.writeInt(makeUpExam)
        parcel.writeInt(licenseAuth)
        parcel.writeInt(permanent)
        parcel.writeLong(makeUpStartTime)
        parcel.writeParcelable(subject, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin turns a companion named CREATOR into the static CREATOR field that Android looks up
     * when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CoachExamBean> {
        override fun createFromParcel(parcel: Parcel): CoachExamBean {
            return CoachExamBean(parcel)
        }

        override fun newArray(size: Int): Array<CoachExamBean?> {
            return arrayOfNulls(size)
        }
    }


}
