/*
 * Holds one licence's details, study progress counters and registration settings, and passes part
 * of them between Android components as a Parcelable. The parcel constructor reads values in
 * exactly the order writeToParcel writes them. Fields left out of both methods come back with
 * their declared defaults after a round trip. These include studyGrade, boundGrade, boundGradeId,
 * licenseContentVos, completeTime, registrationRequirementStatus and every counter with a private
 * setter.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor sets every default first. The parcel constructor then overwrites
 * only the parcelled fields.
 */
class LicenseEntity() : Parcelable {
    var studyGrade: ClassEntity? = null
    var cover = ""
    var id = ""
    var introduction = ""
    /**
     * -1 stays in place until a value is assigned or read from a parcel; the same applies to the
     * other -1 defaults.
     */
    var joinStatus = -1
    var name = ""
    var registrationRequired = -1  // 0- 不需要报名 1- 需要报名
    var trainingMethods = -1 // 1- 全程跟班 2- 自由安排
    var branchLicenseStatus = -1
    var courseVos = mutableListOf<CourseEntity>()
    var boundGrade: List<ClassEntity> = emptyList()
    var boundGradeId: String? = ""
    var completeTime: Long = 0
    /**
     * This counter and the others with private setters cannot be assigned outside this class. None
     * of them is parcelled, so they are 0 on any instance built from a parcel.
     */
    var courseCompleteNum: Int = 0
        private set
    var courseNum: Int = 0
        private set
    var fromType = -1  //1- 我的 2-驾照库选择
    var licenseCategoryId = ""
    var licenseCategoryName = ""
    var licenseContentVos: List<LicenseContentEntity> = emptyList()
    val headImgUrl: String = ""
    var mockExamCompleteNum: Int = 0 //已完成的模拟考数量
        private set
    var mockExamNum: Int = 0 //可用模拟考总数
        private set
    var myStatus: Int = 0 //1- 可学习 默认 2- 申请中 3- 已过期 4- 可复学
        private set
    var paperCompleteNum: Int = 0 //已完成的试卷数量
        private set
    var paperNum: Int = 0 //可用试卷总数
        private set
    /**
     * Price in fen, the hundredth of a yuan, so 1999 means 19.99.
     */
    var price: Int = 0 //价格,单位：分
    var progress: Int = 0 //总体进度百分比
        private set
    var registrationEndTime: Long = 0
    var registrationRequirementStatus = 0  //驾照方维度：报名 1- 自行安排 2-报名中 3-报名截止
    var registrationStartTime: Long = 0
    var status: Int = 0 //驾照方维度：1- 默认可学习 2- 可复学
        private set
    var check = false
    var needPay = false

    /**
     * Each read must match the type and position of its write in writeToParcel. If one is out of
     * step, every later field shifts and reads the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        cover = parcel.readString().toString()
        id = parcel.readString().toString()
        introduction = parcel.readString().toString()
        joinStatus = parcel.readInt()
        name = parcel.readString().toString()
        registrationRequired = parcel.readInt()
        trainingMethods = parcel.readInt()
        branchLicenseStatus = parcel.readInt()
        // The non-null assertion holds for parcels from writeToParcel, since courseVos is never
        // null when written.
        courseVos = parcel.createTypedArrayList(CourseEntity.CREATOR)!!
        fromType = parcel.readInt()
        licenseCategoryId = parcel.readString().toString()
        licenseCategoryName = parcel.readString().toString()
        price = parcel.readInt()
        registrationEndTime = parcel.readLong()
        registrationStartTime = parcel.readLong()
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        check = parcel.readByte() != 0.toByte()
        needPay = parcel.readByte() != 0.toByte()
    }


    /**
     * Writes 17 values. A new parcelled field needs a write here and a read at the same position
     * in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(id)
        parcel.writeString(introduction)
        parcel.writeInt(joinStatus)
        parcel.writeString(name)
        parcel.writeInt(registrationRequired)
        parcel.writeInt(trainingMethods)
        parcel.writeInt(branchLicenseStatus)
        parcel.writeTypedList(courseVos)
        parcel.writeInt(fromType)
        parcel.writeString(licenseCategoryId)
        parcel.writeString(licenseCategoryName)
        parcel.writeInt(price)
        parcel.writeLong(registrationEndTime)
        parcel.writeLong(registrationStartTime)
        parcel.writeByte(if (check) 0x1 else 0x0)
        parcel.writeByte(if (needPay) 0x1 else 0x0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcelable readers can find it. newArray returns a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<LicenseEntity> {
        override fun createFromParcel(parcel: Parcel): LicenseEntity {
            return LicenseEntity(parcel)
        }

        override fun newArray(size: Int): Array<LicenseEntity?> {
            return arrayOfNulls(size)
        }
    }

}
