/*
 * Holds one task as a student sees it: question-kind counts, release and end times, score against
 * pass score, status codes, and optional coach, submitted-student and record lists.
 */
package com.jalnevel.module.task.bean

/**
 * Every String and list parameter defaults to null, so callers may leave it out, and the lists may
 * also hold null entries; the numeric parameters have no defaults and must always be passed.
 */
data class StudentTaskInfoBean(
    val coachId: String? = null,
    val coachName: String? = null,
    val releaseUserName: String? = null,
    val endTime: Long,
    val freeFlyCount: Int,
    val itemCount: Int,
    val multipleChoiceCount: Int,
    val name: String? = null,
    val redoTask: Int,
    val releaseTime: Long,
    val score: Float,
    val passScore: Float,
    val singleChoiceCount: Int,
    val subjectCount: Int,
    val subjectFlyCount: Int,
    val submitStudentList: MutableList<SubmitStudent?>? = null,
    val submitViewAnswer: Int,
    val taskRecordId: String? = null,
    val taskRecordList: MutableList<TaskRecord?>? = null,
    val taskRecordStatus: Int,
    val taskStatus: Int,
    val taskStudentId: String? = null,
    val taskId: String? = null,
    val type: Int
)
