/*
 * Immutable record of one training attempt by a user, linking coach, course item, exam, paper and
 * practice record to its score, pass state and screenshot.
 */
package com.jalnevel.module.course.bean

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
        val pass:Int,//是否通过 1是 2否 3待考核
        val practiceRecordId: String,
        val score: Float,
        val screenshotsUrl:String,
        val type: Int,
        val userId: String
)
