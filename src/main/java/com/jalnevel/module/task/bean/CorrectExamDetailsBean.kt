/*
 * Holds one student's exam details for correction: exam identity, answers, exam records, pass
 * score and statuses.
 */
package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.TaskBean

/**
 * Only questionAnswerList is nullable, and it defaults to null.
 */
data class CorrectExamDetailsBean (
    val examId : String,
    val examName : String,
    val questionAnswerList : List<TaskBean>? = null,
    val examRecordList : List<ExamRecord>,
    val studentId : String,
    val studentName : String,
    val passScore : Float,
    val examStatus:Int,
    val status : Int
)
