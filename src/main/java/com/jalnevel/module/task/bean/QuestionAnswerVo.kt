/*
 * Holds one question-and-answer record as read from JSON by Gson, with each field's JSON key given
 * by its SerializedName annotation and matching its Kotlin name. Because it is a data class,
 * equality, hashing, copy and toString cover every field.
 */
package com.jalnevel.module.task.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever Gson's default mapping gives for untyped values: JSON objects
 * become maps, arrays lists, and numbers Double, so callers must cast them. Gson can build this
 * class without running its constructor, so a field declared non-null, such as answer or userId,
 * may still hold null if the key is missing from the JSON.
 */
data class QuestionAnswerVo(
    @SerializedName("aiScore")
    val aiScore: Boolean,
    @SerializedName("analysis")
    val analysis: Any?,
    @SerializedName("answer")
    val answer: String,
    @SerializedName("answerUserName")
    val answerUserName: String,
    @SerializedName("answerId")
    val answerId: String,
    @SerializedName("attachmentVOList")
    val attachmentVOList: Any?,
    @SerializedName("collect")
    val collect: Boolean,
    @SerializedName("correct")
    val correct: Int,
    @SerializedName("correctComment")
    val correctComment: String,
    @SerializedName("correctUserName")
    val correctUserName: String,
    @SerializedName("courseCategoryId")
    val courseCategoryId: Any?,
    @SerializedName("courseCategoryName")
    val courseCategoryName: Any?,
    @SerializedName("courseCategoryRoute")
    val courseCategoryRoute: Any?,
    @SerializedName("createBy")
    val createBy: Any?,
    @SerializedName("createTime")
    val createTime: Any?,
    @SerializedName("createTimeExcel")
    val createTimeExcel: Any?,
    @SerializedName("createTimeLabel")
    val createTimeLabel: Any?,
    @SerializedName("errorRate")
    val errorRate: Int,
    @SerializedName("giveScore")
    val giveScore: Double,
    @SerializedName("id")
    val id: String,
    @SerializedName("keywords")
    val keywords: Any?,
    @SerializedName("metas")
    val metas: Any?,
    @SerializedName("options")
    val options: Any?,
    @SerializedName("pic")
    val pic: Any?,
    @SerializedName("score")
    val score: Double,
    @SerializedName("state")
    val state: Any?,
    @SerializedName("subTitle")
    val subTitle: Any?,
    @SerializedName("tag")
    val tag: Any?,
    @SerializedName("taskShareId")
    val taskShareId: Any?,
    @SerializedName("tenantId")
    val tenantId: Any?,
    @SerializedName("tenantName")
    val tenantName: Any?,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeLabel")
    val typeLabel: Any?,
    @SerializedName("updateBy")
    val updateBy: Any?,
    @SerializedName("updateTime")
    val updateTime: Any?,
    @SerializedName("userAnswer")
    val userAnswer: String,
    @SerializedName("userId")
    val userId: String
)
