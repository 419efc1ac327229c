/*
 * Holds one question or task item: its content, the correct and user answers, analysis, scoring,
 * course details and on-screen selection flags, all as mutable properties with defaults. It
 * implements Android Parcelable so a whole item can be passed between components. The Parcel
 * constructor must read values in exactly the order and types that writeToParcel writes them, and
 * the CREATOR companion routes parcel decoding through that constructor. Fields absent from
 * writeToParcel, such as the label lists, aiAnalysis and titleSlateBean, come back at their
 * defaults after a parcel round trip.
 */
package com.jalnevel.module.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * 考试传问题答案的实体类
 */
class TaskBean() : Parcelable {

    var operatingFlag = 1

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel has this as null.
     */
    var appointmentList: MutableList<AppointmentBean>? = null

    var uavFlyRecordResponses: MutableList<PracticeRecordBean>? = null

    /**
     * Both scores start at -1 rather than 0 and are parceled as floats straight after totalScore.
     */
    var giveScore = -1f //给分
    var compositeScore = -1f //综合得分

    /**
     * This list, errorLabelList and aiAnalysis stay in memory only and are not parceled.
     */
    var correctLabelList: MutableList<String>? = null

    var errorLabelList: MutableList<String>? = null

    var aiAnalysis: String? = null //智能分析回复

    /**
     * Starts at 2 and is parceled as an Int after collectStateChange.
     */
    var correct = 2

    /**
     * Booleans are written as a single byte, 1 or 0, and any nonzero byte reads back as true.
     */
    var isSingle = true

    var isChooseTask = true

    var tag = 1

    /**
     * First value in the parcel layout, so changing its type shifts every later read.
     */
    var mId: Long = 0

    var topicType = 0

    @Expose
    var id: String? = null

    @Expose
    var examItemId: String? = null

    var answerId: String? = null

    var paperItemId: String? = null

    /**
     * 题型
     */
    @Expose
    var type = 0

    @Expose
    var analysis: String? = null

    /**
     * 富文本分析
     */
    @Expose
    var richTextAnalysis: String? = null

    /**
     * Parceled through writeTypedList and createTypedArrayList, so a null list is written as
     * length -1 and reads back as null, not as an empty list.
     */
    var answerSlateBean: List<SlateNode>? = null

    var analysisSlateBean: List<SlateNode>? = null

    @Expose
    var options: MutableList<ChooseChildBean>? = null

    var optionsString: String? = null

    /**
     * Written with writeParcelable and read with the ImageTextContentBean class loader, so null
     * survives the round trip.
     */
    var titleBean: ImageTextContentBean? = null

    var userAnswerBean: ImageTextContentBean? = null

    /**
     * 类目id
     */
    @Expose
    var questionCategoryId: String? = null

    /**
     * 类目路径
     */
    @Expose
    var questionCategoryRoute: String? = null

    /**
     * 正确答案
     */
    @Expose
    var answer: String? = null

    /**
     * 富文本正确答案
     */
    @Expose
    var richTextAnswer: String? = null

    @Expose
    var flyCount = 0//飞行架次

    @Expose
    var avgScore = 0f//平均得分

    @Expose
    var remark: String? = null//评语

    @Expose
    var subjectId: String? = null//课目ID

    @Expose
    var subjectName: String? = null//课目名称

    @Expose
    var courseId: String? = null//课程ID

    @Expose
    var courseName: String? = null//课程名称

    @Expose
    var courseItemId: String? = null//课程项目ID

    @Expose
    var courseItemName: String? = null//课程项目名称

    var subjectInfo: SubjectContentEntity? = null

    var subjectOptionString: String? = null

    var userAnswer: String? = null

    var richTextUserAnswer: String? = null

    /**
     * Not parceled, unlike the other three SlateNode lists.
     */
    var titleSlateBean: List<SlateNode>? = null

    @Expose
    var title: String? = null

    @Expose
    var richTextTitle: String? = null

    var userAnswerSlateBean: List<SlateNode>? = null

    var answerUserName: String? = null

    var correctUserId: String? = null

    var correctUserName: String? = null

    @Expose
    var score: Float = 0f

    var totalScore: Float = 0f

    var currentFlyCount: Int = 0

    var currentAvgScore: Float = 0f

    var correctComment: String? = null

    var note: String? = null

    var collect = false

    var collectStateChange = false

    //答案状态
    var status = 0

    var relationId: Long = 0//关联id

    var taskId: String? = null//任务id

    var token: String? = null

    var isDoTask = false
    /**
     * Alias over isDoTask; the setter is renamed because the Kotlin property isDoTask already
     * compiles to a JVM setter named setDoTask, and a second setDoTask would clash.
     */
    var doTask: Boolean
        get() = isDoTask
        @JvmName("setDoTaskAlias") set(value) {
            isDoTask = value
        }
    var isCheck = false
    /**
     * Same alias pattern as doTask, backed by isCheck with a renamed setter.
     */
    var check: Boolean
        get() = isCheck
        @JvmName("setCheckAlias") set(value) {
            isCheck = value
        }
    var isSelect = false
    /**
     * Same alias pattern again, backed by isSelect.
     */
    var select: Boolean
        get() = isSelect
        @JvmName("setSelectAlias") set(value) {
            isSelect = value
        }

    var tenantId: String? = null

    /**
     * Rebuilds an item by reading values in the exact sequence writeToParcel writes them. For
     * example, swapping the reads of score and totalScore would silently exchange their values,
     * and reading an Int where a Long was written would misalign every value after it.
     */
    constructor(parcel: Parcel) : this() {
        mId = parcel.readLong()
        topicType = parcel.readInt()
        id = parcel.readString()
        examItemId = parcel.readString()
        answerId = parcel.readString()
        paperItemId = parcel.readString()
        operatingFlag = parcel.readInt()
        type = parcel.readInt()
        analysis = parcel.readString()
        richTextAnalysis = parcel.readString()
        // createTypedArrayList builds each element with SlateNode.CREATOR and returns an
        // ArrayList, which satisfies the List and MutableList types here.
        analysisSlateBean = parcel.createTypedArrayList(SlateNode.CREATOR)
        options = parcel.createTypedArrayList(ChooseChildBean.CREATOR)
        optionsString = parcel.readString()
        questionCategoryId = parcel.readString()
        questionCategoryRoute = parcel.readString()
        answer = parcel.readString()
        richTextAnswer = parcel.readString()
        answerSlateBean = parcel.createTypedArrayList(SlateNode.CREATOR)
        flyCount = parcel.readInt()
        avgScore = parcel.readFloat()
        remark = parcel.readString()
        subjectId = parcel.readString()
        subjectName = parcel.readString()
        courseId = parcel.readString()
        courseName = parcel.readString()
        courseItemId = parcel.readString()
        courseItemName = parcel.readString()
        subjectInfo = parcel.readParcelable(SubjectContentEntity::class.java.classLoader)
        subjectOptionString = parcel.readString()
        userAnswer = parcel.readString()
        richTextUserAnswer = parcel.readString()
        titleBean = parcel.readParcelable(ImageTextContentBean::class.java.classLoader)
        userAnswerBean = parcel.readParcelable(ImageTextContentBean::class.java.classLoader)
        title = parcel.readString()
        richTextTitle = parcel.readString()
        userAnswerSlateBean = parcel.createTypedArrayList(SlateNode.CREATOR)
        answerUserName = parcel.readString()
        correctUserId = parcel.readString()
        correctUserName = parcel.readString()
        score = parcel.readFloat()
        totalScore = parcel.readFloat()
        giveScore = parcel.readFloat()
        compositeScore = parcel.readFloat()
        currentFlyCount = parcel.readInt()
        currentAvgScore = parcel.readFloat()
        correctComment = parcel.readString()
        note = parcel.readString()
        // Booleans come back by comparing the stored byte with zero, matching the 1 or 0 written
        // in writeToParcel.
        collect = parcel.readByte() != 0.toByte()
        collectStateChange = parcel.readByte() != 0.toByte()
        correct = parcel.readInt()
        status = parcel.readInt()
        relationId = parcel.readLong()
        taskId = parcel.readString()
        token = parcel.readString()
        isDoTask = parcel.readByte() != 0.toByte()
        isSingle = parcel.readByte() != 0.toByte()
        isChooseTask = parcel.readByte() != 0.toByte()
        isCheck = parcel.readByte() != 0.toByte()
        isSelect = parcel.readByte() != 0.toByte()
        tag = parcel.readInt()
        tenantId = parcel.readString()
    }

    /**
     * Any field added here needs a read at the same position and with the same type in the Parcel
     * constructor, or the reads after it go out of step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mId)
        parcel.writeInt(topicType)
        parcel.writeString(id)
        parcel.writeString(examItemId)
        parcel.writeString(answerId)
        parcel.writeString(paperItemId)
        parcel.writeInt(operatingFlag)
        parcel.writeInt(type)
        parcel.writeString(analysis)
        parcel.writeString(richTextAnalysis)
        parcel.writeTypedList(analysisSlateBean)
        parcel.writeTypedList(options)
        parcel.writeString(optionsString)
        parcel.writeString(questionCategoryId)
        parcel.writeString(questionCategoryRoute)
        parcel.writeString(answer)
        parcel.writeString(richTextAnswer)
        parcel.writeTypedList(answerSlateBean)
        parcel.writeInt(flyCount)
        parcel.writeFloat(avgScore)
        parcel.writeString(remark)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        parcel.writeString(courseItemId)
        parcel.writeString(courseItemName)
        // Nested Parcelables receive the same flags this method was called with.
        parcel.writeParcelable(subjectInfo, flags)
        parcel.writeString(subjectOptionString)
        parcel.writeString(userAnswer)
        parcel.writeString(richTextUserAnswer)
        parcel.writeParcelable(titleBean, flags)
        parcel.writeParcelable(userAnswerBean, flags)
        parcel.writeString(title)
        parcel.writeString(richTextTitle)
        parcel.writeTypedList(userAnswerSlateBean)
        parcel.writeString(answerUserName)
        parcel.writeString(correctUserId)
        parcel.writeString(correctUserName)
        parcel.writeFloat(score)
        parcel.writeFloat(totalScore)
        parcel.writeFloat(giveScore)
        parcel.writeFloat(compositeScore)
        parcel.writeInt(currentFlyCount)
        parcel.writeFloat(currentAvgScore)
        parcel.writeString(correctComment)
        parcel.writeString(note)
        parcel.writeByte(if (collect) 1 else 0)
        parcel.writeByte(if (collectStateChange) 1 else 0)
        parcel.writeInt(correct)
        parcel.writeInt(status)
        parcel.writeLong(relationId)
        parcel.writeString(taskId)
        parcel.writeString(token)
        parcel.writeByte(if (isDoTask) 1 else 0)
        parcel.writeByte(if (isSingle) 1 else 0)
        parcel.writeByte(if (isChooseTask) 1 else 0)
        parcel.writeByte(if (isCheck) 1 else 0)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeInt(tag)
        parcel.writeString(tenantId)
    }

    /**
     * Returns 0 because none of the written values carries special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static TaskBean.CREATOR field, which is
     * where Android looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<TaskBean> {
        override fun createFromParcel(parcel: Parcel): TaskBean {
            return TaskBean(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, for example three slots of null for
         * size 3.
         */
        override fun newArray(size: Int): Array<TaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
