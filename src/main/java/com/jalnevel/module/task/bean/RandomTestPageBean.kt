/*
 * One random test entry; only startAnswerTimeV2 and useTime can be reassigned, and the category
 * name and answerTime default to null.
 */
package com.jalnevel.module.task.bean

data class RandomTestPageBean(
    val knowledgePointCategoryName:String? = null,
    val brushQuestionRecordId: String,
    val endAnswerTime: Long,
    val score: Float,
    val status: Int,
    val itemCount:Int,
    val answerTime: Long?= null,
    val startAnswerTime: Long,
    var startAnswerTimeV2: String,
    var useTime: String
)
