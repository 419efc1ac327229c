/*
 * Holds one training record linking coach, course, exam and paper ids with a score; createTime,
 * pass and type are plain numbers without defaults.
 */
package com.jalnevel.module.task.bean

data class TrainingRecordBean(
    val coachId: String,
    val coachName: String,
    val contentId: String,
    val courseId: String,
    val courseItemId: String,
    val createTime: Long,
    val examId: String,
    val id: String,
    val note: String,
    val paperId: String,
    val pass: Int,
    val practiceRecordId: String,
    val score: Int,
    val screenshotsUrl: String,
    val type: Int,
    val userId: String
)
