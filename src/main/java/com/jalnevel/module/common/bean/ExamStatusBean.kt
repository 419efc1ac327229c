/*
 * Models one exam as seen by a student, covering its schedule, sign-in location, scores, grading,
 * make-up rules and screen-switch limits, and lets it travel between Android components as a
 * Parcelable. The secondary constructor rebuilds an instance by reading the parcel in exactly the
 * order writeToParcel wrote it. The CREATOR companion hands both single objects and arrays to the
 * framework. The grader and retake lists are written and read through their own element types'
 * creators, so those types must themselves be parcelable.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Being a data class, equals, hashCode, copy and toString cover every constructor field, including
 * the var fields such as status and examStatus that callers may change after construction.
 */
data class ExamStatusBean(
    val correctStatus :Int ,
    val endTime :Long ,
    val examDuration :Long ,
    /**
     * 试卷中试题数量
     */
    val itemCount: Int,
    /**
     * 付费考试的费用，免费的为 0
     */
    val examFee :Int ,
    /**
     * 考试的id
     */
    val examId :String? ,
    /**
     * 是否付费
     */
    val examPay :Int,
    val examRecordId :String? = null,

    /**
     * 考试成绩
     */
    val examScore :Float ,
    /*
    * 最终成绩
    * */
    val score :Float ,

    /**
     * 考试签到地址
     */
    val examSignAddress :String? ,
    /**
     * 考试签到纬度
     */
    val examSignLatitude :Double ,
    /**
     * 考试签到经度
     */
    val examSignLongitude :Double ,
    /*签到开始时间*/
    val examSignStartTime: Long,
    /**
     * 考试学生id
     */
    val examStudentId :String? = null ,
    /**
     * 考试提交的学生id
     */
    val studentId :String?=null ,
    /**
     * 考试的试卷id
     */
    val snId :String? = null,
    /**
     * 考试的试卷id
     */
    val id :String? = null,

    val examUrl :String? = null,
    /**
     * 评分人信息
     */
    val gradeList :List<CoachGradeBean>?,

    /**
     * 重考成绩集合
     */
    val examRecordVos :List<ExamRecordVos>?,
    /**
     * 说明
     */
    val introduce :String?,
    /**
     * 补考结束时间
     */
    val makeUpEndTime: Long?,
    /**
     * 是否补考
     * 0:不是
     * 1:是
     */
    val makeUpRecord: Int,
    /**
     * 允许补考
     * 1：允许补考
     * 0：不允许补考
     */
    val makeUpExam :Int,
    /**
     * 补考开始时间
     */
    val makeUpStartTime: Long?,
    /**
     * 最少交卷时间，单位：分钟
     */
    val minimumSubmissionTime: Long,
    /**
     * 考试的姓名
     */
    val name :String?,
    /**
     * 通过分数线
     */
    val passScore :Float,

    /**
     * 签到状态
     * 0:未签到
     * 1：已签到
     */
    val signIn :Int,
    /**
     * 考试开始时间
     */
    val startTime :Long,
    /**
     * 考试状态
     * 10:未参加, 11:已参加, 12:待评分, 13:缺考
     */
    var status :Int = -1,
    /*
    * 考试类型
    * 1.考试开启＋正在考试 2.考试结束＋考试中缺考
    * */
    var examStatus :Int,
    /*
    * 科目id
    * */
    val subjectId :String? ,
    /*
    * 科目name
    * */
    val subjectName :String? ,
    /*
    * 考试类型：2线上考试 3线下考试
    * */
    val type :Int,
    /*
    * 0：不需要需要实名认证
    * 1：需要實名認證
    * */
    var licenseAuth :Int=0,
    /*
    永久分配
    * */
    var permanent:Int=0,
    /**
     * 允许切屏最少次数：0或者空不限制
     */
    var switchScreenCount:Int=0,
    /**
     * 允许作弊的最少次数
     */
    var switchingBlockingTimes:Int=0,
    /**
     * 切屏阈值备注
     */
    var switchScreenRemark:String?,
    /**
     * 已经使用的补考次数
     */
    var usedMakeUpExamCount:Int=0,
    /**
     * 反作弊措施 0不启用1照片2语音
     */
    var antiCheatingMeasures:Int=0,
    var allowMakeUpExam:Int=0,
    /**
     * 补考方式：0-不补考、1-客户预约、2-平台补考
     */
    val pass:Int?,
    /**
     * 考试规定次数
     */
    var makeUpExamLimit:Int =0,
    /**
     * 客户预约补考次数
     */
    var examTimes:Int?=0,
    /**
     * 考试内容
     */
    var examContent: String? = null,
): Parcelable {
    /**
     * Each read must match writeToParcel at the same position and with the same type, because a
     * parcel carries no field names. For example, inserting a String before endTime would make
     * readLong consume the wrong bytes and shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CoachGradeBean),
        parcel.createTypedArrayList(ExamRecordVos),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readLong(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )

    /**
     * Writes the fields in declaration order; a new field must be added at the same position here
     * and in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(correctStatus)
        parcel.writeLong(endTime)
        parcel.writeLong(examDuration)
        parcel.writeInt(itemCount)
        parcel.writeInt(examFee)
        parcel.writeString(examId)
        parcel.writeInt(examPay)
        parcel.writeString(examRecordId)
        parcel.writeFloat(examScore)
        parcel.writeFloat(score)
        parcel.writeString(examSignAddress)
        parcel.writeDouble(examSignLatitude)
        parcel.writeDouble(examSignLongitude)
        parcel.writeLong(examSignStartTime)
        parcel.writeString(examStudentId)
        parcel.writeString(studentId)
        parcel.writeString(snId)
        parcel.writeString(id)
        parcel.writeString(examUrl)
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so a null gradeList or examRecordVos stays null after the round trip.
        parcel.writeTypedList(gradeList)
        parcel.writeTypedList(examRecordVos)
        parcel.writeString(introduce)
        // makeUpEndTime and makeUpStartTime are nullable, so writeValue is used instead of
        // writeLong; it stores a type tag with the value, which lets readValue return null or a
        // boxed Long for the cast on the reading side.
        parcel.writeValue(makeUpEndTime)
        parcel.writeInt(makeUpRecord)
        parcel.writeInt(makeUpExam)
        parcel.writeValue(makeUpStartTime)
        parcel.writeLong(minimumSubmissionTime)
        parcel.writeString(name)
        parcel.writeFloat(passScore)
        parcel.writeInt(signIn)
        parcel.writeLong(startTime)
        // status is written even when it still holds its default of -1, so the reader always
        // receives an explicit value.
        parcel.writeInt(status)
        parcel.writeInt(examStatus)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeInt(type)
        parcel.writeInt(licenseAuth)
        parcel.writeInt(permanent)
        parcel.writeInt(switchScreenCount)
        parcel.writeInt(switchingBlockingTimes)
        parcel.writeString(switchScreenRemark)
        parcel.writeInt(usedMakeUpExamCount)
        parcel.writeInt(antiCheatingMeasures)
        parcel.writeInt(allowMakeUpExam)
        // pass is nullable but written as a plain Int, so a null pass comes back as 0 after
        // parceling.
        parcel.writeInt(pass ?: 0)
        parcel.writeInt(makeUpExamLimit)

    }

    /**
     * Nothing here holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<ExamStatusBean> {
        override fun createFromParcel(parcel: Parcel): ExamStatusBean {
            return ExamStatusBean(parcel)
        }

        /**
         * The framework fills the array itself, so every slot starts as null.
         */
        override fun newArray(size: Int): Array<ExamStatusBean?> {
            return arrayOfNulls(size)
        }
    }
}
