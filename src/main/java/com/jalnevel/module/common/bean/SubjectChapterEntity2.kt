/*
 * Plain data holder that Gson fills from JSON. Each annotated field reads the key named in its
 * annotation, and the declared defaults stay in place whenever a key is absent.
 */
package com.jalnevel.module.common.bean

import com.google.gson.annotations.SerializedName

class SubjectChapterEntity2 {

    @SerializedName("contentId")
    var contentId: String = ""
    @SerializedName("contentName")
    var contentName: String = ""
    @SerializedName("courseId")
    var courseId: String = ""
    @SerializedName("courseName")
    var courseName: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("courseItemName")
    var courseItemName: String = ""
    @SerializedName("questionName")
    var questionName:String = ""
    @SerializedName("taskRecordId")
    var taskRecordId : String = ""
    @SerializedName("taskName")
    var taskName : String? = ""

    @SerializedName("trainRecordId")
    var trainRecordId : String? = ""

    @SerializedName("seq")
    var seq : Int = 0
    @SerializedName("auditionChapter")
    var auditionChapter = 0
    @SerializedName("type")
    var type = 0
    @SerializedName("status")
    var status = 0
    @SerializedName("releaseTime")
    var releaseTime: Long = 0 //发布时间
    @SerializedName("endTime")
    var endTime: Long = 0 //结束时间
    @SerializedName("onLineSimulation")
    var onLineSimulation = false
    /**
     * From here on, fields without an annotation are still matched by Gson under their own names,
     * because Gson uses the field name when no annotation is present.
     */
    var passScoreType = 0
    var passScore = 0f
    var check = false
    var practiceNum = 0 //练习数量
    var passNum = 0
    var courseItemId: String = ""

    var answerId = ""
    var courseOrTaskName = ""

    @SerializedName("parentId")
    var parentId = ""
    @SerializedName("tenantId")
    var tenantId = ""
    /**
     * Nested object parsed by the same Gson rules; it stays null when the key is absent.
     */
    @SerializedName("content")
    var content: SubjectOptionBean? = null

    var questionBean: TaskTitleBean? = null
    var flyContentSourceType = 0
    @SerializedName("flyCount")
    var flyCount = 0 //飞单内容数量

    //成绩
    @SerializedName("avgScore")
    var avgScore = ""
}
