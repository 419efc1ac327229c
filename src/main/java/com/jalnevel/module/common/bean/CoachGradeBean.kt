/*
 * Makes a record of all-nullable properties transferable through Android's Parcel, for example
 * inside an Intent or Bundle. The parcel constructor reads values back in exactly the order
 * writeToParcel writes them. The CREATOR companion is how the platform reaches that constructor.
 * Numbers and the flag travel as tagged values, so a null survives the round trip, and strings
 * carry null through writeString and readString.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument constructor leaves every property null, and the parcel constructor starts from
 * that state before it fills each one.
 */
class CoachGradeBean() : Parcelable {
    var coachCount: Int? = null
    var createBy: String? = null
    var createTime: Long? = null
    var endTime: Int? = null
    var enrolledNum: Int? = null
    var gradeStudentNum: Int? = null
    var id: String? = null
    var introduction: String? = null
    var location: String? = null
    var maxAppointmentNum: Int? = null
    var maxNum: Int? = null
    var name: String? = null
    var openStatus: Int? = null
    var startTime: Long? = null
    var status: Int? = null
    var timetableId: Int? = null
    var tuition: Int? = null
    var updateBy: String? = null
    var updateTime: Long? = null
    var isCheck: Boolean? = null
    var studentNum: Int? = null


    /**
     * The read order must match writeToParcel entry by entry. studentNum comes right after
     * gradeStudentNum rather than in declaration order, and changing only one side would shift
     * every later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns a boxed object, or null, from its type tag, and the safe cast turns a
        // null or a mismatched type into null instead of throwing.
        coachCount = parcel.readValue(Int::class.java.classLoader) as? Int
        createBy = parcel.readString()
        createTime = parcel.readValue(Long::class.java.classLoader) as? Long
        endTime = parcel.readValue(Int::class.java.classLoader) as? Int
        enrolledNum = parcel.readValue(Int::class.java.classLoader) as? Int
        gradeStudentNum = parcel.readValue(Int::class.java.classLoader) as? Int
        studentNum = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readString()
        introduction = parcel.readString()
        location = parcel.readString()
        maxAppointmentNum = parcel.readValue(Int::class.java.classLoader) as? Int
        maxNum = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        openStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        startTime = parcel.readValue(Long::class.java.classLoader) as? Long
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        timetableId = parcel.readValue(Int::class.java.classLoader) as? Int
        tuition = parcel.readValue(Int::class.java.classLoader) as? Int
        updateBy = parcel.readString()
        updateTime = parcel.readValue(Long::class.java.classLoader) as? Long
        isCheck = parcel.readValue(Boolean::class.java.classLoader) as? Boolean

    }

    /**
     * Writes all 21 properties. flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(coachCount)
        parcel.writeString(createBy)
        parcel.writeValue(createTime)
        parcel.writeValue(endTime)
        parcel.writeValue(enrolledNum)
        parcel.writeValue(gradeStudentNum)
        parcel.writeValue(studentNum)
        parcel.writeString(id)
        parcel.writeString(introduction)
        parcel.writeString(location)
        parcel.writeValue(maxAppointmentNum)
        parcel.writeValue(maxNum)
        parcel.writeString(name)
        parcel.writeValue(openStatus)
        parcel.writeValue(startTime)
        parcel.writeValue(status)
        parcel.writeValue(timetableId)
        parcel.writeValue(tuition)
        parcel.writeString(updateBy)
        parcel.writeValue(updateTime)
        parcel.writeValue(isCheck)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up to
     * rebuild this class.
     */
    companion object CREATOR : Parcelable.Creator<CoachGradeBean> {
        override fun createFromParcel(parcel: Parcel): CoachGradeBean {
            return CoachGradeBean(parcel)
        }

        override fun newArray(size: Int): Array<CoachGradeBean?> {
            return arrayOfNulls(size)
        }
    }
}
