/*
 * Holds one immutable set of task fields (counts, Float scores, Long times, Int status codes and
 * two optional lists), with value equality and copy generated because it is a data class.
 */
package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.TaskBean

/**
 * Only the two list properties may be left out when constructing; they default to null.
 */
data class CorrectTaskDetailsBean(
    val endTime: Long,
    val freeFlyCount: Int,
    val itemCount: Int,
    val multipleChoiceCount: Int,
    val name: String,
    val questionAnswerList: List<TaskBean>? = null,
    val redoTask: Int,
    val releaseTime: Long,
    val score: Float,
    val passScore: Float,
    val singleChoiceCount: Int,
    val subjectCount: Int,
    val subjectFlyCount: Int,
    val submitViewAnswer: Int,
    val taskRecordId: String,
    val taskRecordList: List<TaskRecord>? = null,
    val taskStudentId: String,
    val taskStudentStatus: Int,
    val taskStatus: Int,
    val type: Int
)
