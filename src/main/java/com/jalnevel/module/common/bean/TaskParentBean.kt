/*
 * Holds one homework task and is serialized two ways: Gson reads and writes it as JSON, and it
 * moves between Android components as a Parcelable. Fields marked @Expose are the ones Gson keeps
 * when it is built to exclude unannotated fields; the unannotated ones are still copied through
 * the Parcel. The Parcel constructor and writeToParcel must list fields in identical order, and
 * the nullable lists keep their null state across a round trip.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * 作业
 */
class TaskParentBean() : Parcelable {
    var releaseUserName: String? = null
    var operatingFlag = 1   //首页  宝贝详情
    @Expose
    var passScore //合格分数
            = 0f

    var mId: Long = 0

    var userId: String? = null  //发布人

    var realName: String? = null

    var createTime: Long = 0

    @Expose
    var id: String? = null

    @Expose
    var name: String? = null

    @Expose
    var type //0 课程作业   1 日常作业
            = 0


    @Expose
    var scoreType //分数类型  0 得分制    1 等级制
            = 0

    @Expose
    var endTime: Long = 0

    var gradeJson // 等级示例
            : String? = null

    @Expose
    var gradeIdList // 等级示例
            : List<String>? = null

    @Expose
    var submitViewAnswer //是否允许查看答案
            = 0

    @Expose
    var saveType //是否独享  1独享  2 公用
            = 0

    @Expose
    var taskScore: Float = 0f //该次作业总得分
    var status = 0

    @Expose
    var questionList: List<TaskBean>? = null


    var coachId: String? = null

    var coachName: String? = null

    var correctCount //批改次数  (仅老师端)
            = 0

    var gradeList: MutableList<CoachGradeBean>? = null

    var passCount //合格人数  (仅老师端)
            = 0

    var releaseTime: Long = 0

    var studentCount //发布学生数量
            = 0

    var submitCount //提交数量
            = 0


    /**
     * Reads in writer order, where operatingFlag sits between submitViewAnswer and saveType rather
     * than at its declared position; moving a field on one side only misaligns every read after
     * it.
     */
    constructor(parcel: Parcel) : this() {
        passScore = parcel.readFloat()
        mId = parcel.readLong()
        userId = parcel.readString()
        realName = parcel.readString()
        createTime = parcel.readLong()
        id = parcel.readString()
        name = parcel.readString()
        type = parcel.readInt()
        scoreType = parcel.readInt()
        endTime = parcel.readLong()
        gradeJson = parcel.readString()
        // createStringArrayList returns null when a null list was written, so a missing
        // gradeIdList stays null instead of becoming empty.
        gradeIdList = parcel.createStringArrayList()
        submitViewAnswer = parcel.readInt()
        operatingFlag = parcel.readInt()
        saveType = parcel.readInt()
        taskScore = parcel.readFloat()
        status = parcel.readInt()
        // The same null-preserving rule holds for the typed lists: questionList and gradeList come
        // back null if they were null when written.
        questionList = parcel.createTypedArrayList(TaskBean.CREATOR)

        coachId = parcel.readString()
        coachName = parcel.readString()
        correctCount = parcel.readInt()
        gradeList = parcel.createTypedArrayList(CoachGradeBean.CREATOR)
        passCount = parcel.readInt()
        releaseTime = parcel.readLong()
        studentCount = parcel.readInt()
        submitCount = parcel.readInt()
    }

    /**
     * New fields go at the end here and at the matching spot in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(passScore)
        parcel.writeLong(mId)
        parcel.writeString(userId)
        parcel.writeString(realName)
        parcel.writeLong(createTime)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeInt(scoreType)
        parcel.writeLong(endTime)
        parcel.writeString(gradeJson)
        parcel.writeStringList(gradeIdList)
        parcel.writeInt(submitViewAnswer)
        parcel.writeInt(operatingFlag)
        parcel.writeInt(saveType)
        parcel.writeFloat(taskScore)
        parcel.writeInt(status)
        parcel.writeTypedList(questionList)

        parcel.writeString(coachId)
        parcel.writeString(coachName)
        parcel.writeInt(correctCount)
        parcel.writeTypedList(gradeList)
        parcel.writeInt(passCount)
        parcel.writeLong(releaseTime)
        parcel.writeInt(studentCount)
        parcel.writeInt(submitCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskParentBean> {
        override fun createFromParcel(parcel: Parcel): TaskParentBean {
            return TaskParentBean(parcel)
        }

        override fun newArray(size: Int): Array<TaskParentBean?> {
            return arrayOfNulls(size)
        }
    }
}
