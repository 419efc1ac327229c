/*
 * Holds one task or exam entry, with counts, times, grading items and questions, and sends it
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR creates every instance
 * through that constructor. Both sides have to list the same fields in the same order.
 */
package com.jalnevel.module.task.bean

import android.os.Parcel
import android.os.Parcelable
import com.jalnevel.module.common.bean.CoachGradeBean

/**
 * 任务/考试数据
 */
class TaskListChildBean() : Parcelable {

    var mId: Long = -1L//本地数据库自增id

    var coachId: String? = null//教员Id
    var coachName: String? = null//教员名字
    var correctCount: Int = 0//已批改量
    var endTime: Long = 0//结束时间
    var gradeList: List<CoachGradeBean>? = null//评分项
    var id: String? = null//id
    var name: String? = null//名字
    var passCount: Int = 0//及格量
    var questionList: List<Question>? = null//题目
    var releaseTime: Long = 0//任务发布/考试开启时间
    var status: Int = 0//任务/考试状态  0--未开始/未发布  1--已开始/已发布  2--已结束/考试结束
    var studentCount: Int = 0//学生总量

    /**是否可以查看答案
     */
    var submitViewAnswer: Int = 0

    var submitCount: Int = 0//已提交量
    var type: Int = 0//类型：0-随堂任务 1-模拟考试 2-正式考试

    /**
     * A Parcel keeps no field names, so the reads must match writeToParcel one for one, including
     * submitCount before submitViewAnswer, which is not the order the fields are declared in.
     * Adding, removing or swapping a read on one side only shifts every later value into the wrong
     * field.
     */
    constructor(parcel: Parcel) : this() {
        mId = parcel.readLong()
        coachId = parcel.readString()
        coachName = parcel.readString()
        correctCount = parcel.readInt()
        endTime = parcel.readLong()
        // Uses the companion creator of CoachGradeBean. A list written as null by writeTypedList
        // comes back as null, not as an empty list.
        gradeList = parcel.createTypedArrayList(CoachGradeBean)
        id = parcel.readString()
        name = parcel.readString()
        passCount = parcel.readInt()
        questionList = parcel.createTypedArrayList(Question)
        releaseTime = parcel.readLong()
        status = parcel.readInt()
        studentCount = parcel.readInt()
        submitCount = parcel.readInt()
        submitViewAnswer = parcel.readInt()
        type = parcel.readInt()
    }

    /**
     * Any new field must go in here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mId)
        parcel.writeString(coachId)
        parcel.writeString(coachName)
        parcel.writeInt(correctCount)
        parcel.writeLong(endTime)
        parcel.writeTypedList(gradeList)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(passCount)
        parcel.writeTypedList(questionList)
        parcel.writeLong(releaseTime)
        parcel.writeInt(status)
        parcel.writeInt(studentCount)
        parcel.writeInt(submitCount)
        parcel.writeInt(submitViewAnswer)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<TaskListChildBean> {
        override fun createFromParcel(parcel: Parcel): TaskListChildBean {
            return TaskListChildBean(parcel)
        }

        /**
         * Returns an array of nulls that the Parcel machinery fills in itself.
         */
        override fun newArray(size: Int): Array<TaskListChildBean?> {
            return arrayOfNulls(size)
        }
    }

}
