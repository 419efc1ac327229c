/*
 * Carries the details of one task as returned by the server and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens every field in a fixed order, the Parcel
 * constructor reads them back in that exact order, and the CREATOR companion is the entry point
 * the framework calls to rebuild instances or allocate arrays. The two nested lists travel as
 * typed lists through the CoachGradeBean and TaskBean creators.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 作业详情返回参数
 */
class TaskDetailsBean() : Parcelable {
    var coachId: String? = ""
    var coachName: String? = ""
    var correctCount: Int = 0
    var createTime: Long = 0
    var endTime: Long = 0
    var gradeList: MutableList<CoachGradeBean> = mutableListOf()
    var id: String? = ""
    var name: String? = ""
    var passCount: Int = 0
    var passScore: Float = 0f
    var questionList: MutableList<TaskBean> = mutableListOf()
    var releaseTime: Long = 0
    var releaseUserId: String? = ""
    var releaseUserName: String? = ""
    var scoreType: Int = 0
    var startTime: Long = 0
    var status: Int = 0
    var studentCount: Int = 0
    var submitCount: Int = 0
    var submitViewAnswer: Int = 0
    var taskScore: Float = 0f
    var examScore: Float = 0f
    var type: Int = 0
    var itemAllCount: Int = 0
    var itemCount: Int = 0
    /**
     * 题目类型
     * 0-练习
     * 1-小测
     * 2-本单元要点
     * 3-错题集
     */
    var paperType: Int = 0

    /**
     * Reads fields in the same sequence writeToParcel writes them, which is not declaration order
     * (startTime comes right after createTime); reordering either side alone shifts every later
     * read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        coachId = parcel.readString()
        coachName = parcel.readString()
        correctCount = parcel.readInt()
        createTime = parcel.readLong()
        startTime = parcel.readLong()
        endTime = parcel.readLong()
        // The lists are declared non-null, so writeToParcel always writes a count and
        // createTypedArrayList returns a list here; an empty list comes back as an empty list.
        gradeList = parcel.createTypedArrayList(CoachGradeBean.CREATOR)!!
        id = parcel.readString()
        name = parcel.readString()
        passCount = parcel.readInt()
        passScore = parcel.readFloat()
        questionList = parcel.createTypedArrayList(TaskBean.CREATOR)!!
        releaseTime = parcel.readLong()
        releaseUserId = parcel.readString()
        releaseUserName = parcel.readString()
        scoreType = parcel.readInt()
        status = parcel.readInt()
        studentCount = parcel.readInt()
        submitCount = parcel.readInt()
        submitViewAnswer = parcel.readInt()
        taskScore = parcel.readFloat()
        examScore = parcel.readFloat()
        type = parcel.readInt()
        itemAllCount = parcel.readInt()
        itemCount = parcel.readInt()
        paperType = parcel.readInt()
    }

    /**
     * Each added field must be appended here and read at the same position in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coachId)
        parcel.writeString(coachName)
        parcel.writeInt(correctCount)
        parcel.writeLong(createTime)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeTypedList(gradeList)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(passCount)
        parcel.writeFloat(passScore)
        parcel.writeTypedList(questionList)
        parcel.writeLong(releaseTime)
        parcel.writeString(releaseUserId)
        parcel.writeString(releaseUserName)
        parcel.writeInt(scoreType)
        parcel.writeInt(status)
        parcel.writeInt(studentCount)
        parcel.writeInt(submitCount)
        parcel.writeInt(submitViewAnswer)
        parcel.writeFloat(taskScore)
        parcel.writeFloat(examScore)
        parcel.writeInt(type)
        parcel.writeInt(itemAllCount)
        parcel.writeInt(itemCount)
        parcel.writeInt(paperType)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits a static CREATOR field on the class, which is where the
     * Parcelable machinery looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<TaskDetailsBean> {
        override fun createFromParcel(parcel: Parcel): TaskDetailsBean {
            return TaskDetailsBean(parcel)
        }

        override fun newArray(size: Int): Array<TaskDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
