/*
 * Describes one student in a coach's make-up exam list and serializes that student as a
 * Parcelable. Every property is mutable and has a default, so the no-argument constructor builds
 * an empty record and the Parcel constructor fills it in field by field. Reads must mirror the
 * order and types in writeToParcel: strings, ints, floats, one byte for the boolean, a typed list,
 * then three nullable ints.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 教练-补考中学员实体类
 */
class CoachExamStudentBean() : Parcelable {
    var examRecordId: String? = null
    var examStudentId: String? = null

    /**
     * 是否合格  0：未考试、 1:合格、 2:不合格、3:缺考
     */
    var pass = 0

    /**
     * 分数
     */
    var score = 0f
    var passScore = 0f

    /**
     * 是否签到  0：未签到 1：已签到
     */
    var signIn = 0

    /**
     * 签到时间
     */
    var signInTime: Long = 0

    /**
     * 考试状态  0:未考试 1:已结束 2:正在考该科目 3:考试中（其它科目） 4:待考(一排学员最后的一个） 5:待考
     */
    var status = 0

    /**
     * 标识是否同步student_record数据
     */
    var enableStart = false
    var studentHeadPic: String? = null
    var studentId: String? = null
    var userId: String? = null
    var studentName: String? = null
    var identity: String? = null
    var studentMobilePhone: String? = null

    /**
     * 矫正状态 0 未矫正 1已矫正 2超时未矫正（无法矫正）
     */
    var correctStatus = 0
    var countDown: Long = 0

    /**
     * 参考科目列表
     */
    var studentLicenseList: MutableList<LicenseEntity>? = null
    var card: String? = null
    var snId: String? = null
    var studentType: Int? = null
    var troubleshootingStatus: Int? = null
    var currentStep: Int? = null

    constructor(parcel: Parcel) : this() {
        examRecordId = parcel.readString()
        examStudentId = parcel.readString()
        pass = parcel.readInt()
        score = parcel.readFloat()
        passScore = parcel.readFloat()
        signIn = parcel.readInt()
        signInTime = parcel.readLong()
        status = parcel.readInt()
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        enableStart = parcel.readByte() != 0.toByte()
        studentHeadPic = parcel.readString()
        studentId = parcel.readString()
        userId = parcel.readString()
        studentName = parcel.readString()
        identity = parcel.readString()
        studentMobilePhone = parcel.readString()
        correctStatus = parcel.readInt()
        countDown = parcel.readLong()
        // The list is rebuilt with LicenseEntity's creator, and a list that writeTypedList wrote
        // as null comes back as null, not empty.
        studentLicenseList = parcel.createTypedArrayList(LicenseEntity.CREATOR)
        card = parcel.readString()
        snId = parcel.readString()
        // readValue returns null when null was written, and the safe cast also gives null for any
        // non-Int value, so these three fields keep their nullability.
        studentType = parcel.readValue(Int::class.java.classLoader) as? Int
        troubleshootingStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        currentStep = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * The write order defines the parcel layout, so a new field needs its matching read at the
     * same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examRecordId)
        parcel.writeString(examStudentId)
        parcel.writeInt(pass)
        parcel.writeFloat(score)
        parcel.writeFloat(passScore)
        parcel.writeInt(signIn)
        parcel.writeLong(signInTime)
        parcel.writeInt(status)
        parcel.writeByte(if (enableStart) 1 else 0)
        parcel.writeString(studentHeadPic)
        parcel.writeString(studentId)
        parcel.writeString(userId)
        parcel.writeString(studentName)
        parcel.writeString(identity)
        parcel.writeString(studentMobilePhone)
        parcel.writeInt(correctStatus)
        parcel.writeLong(countDown)
        parcel.writeTypedList(studentLicenseList)
        parcel.writeString(card)
        parcel.writeString(snId)
        parcel.writeValue(studentType)
        parcel.writeValue(troubleshootingStatus)
        parcel.writeValue(currentStep)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android finds it as the static creator when unparceling, and newArray
     * returns an all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CoachExamStudentBean> {
        override fun createFromParcel(parcel: Parcel): CoachExamStudentBean {
            return CoachExamStudentBean(parcel)
        }

        override fun newArray(size: Int): Array<CoachExamStudentBean?> {
            return arrayOfNulls(size)
        }
    }


}
