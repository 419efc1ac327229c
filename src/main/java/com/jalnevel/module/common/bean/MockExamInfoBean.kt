package com.jalnevel.module.common.bean

/**
 * Description: Mock exam info
 */
data class MockExamInfoBean(
    val answerCount: Int,
    val answerTime: Long,
    val brushQuestionRecordId: String? = null,
    val mockPaperId: String? = null,
    val courseItemId: String? = null,
    val paperId: String? = null,
    val paperName: String? = null,
    val correctCount: Int,
    val startAnswerTime: Long,
    val endAnswerTime: Long,
    val errorCount: Int,
    val examStatics: ExamStatics? = null,
    val itemCount: Int,
    val knowledgePointCategoryName: String? = null,
    val paperCategoryName: String? = null,
    val questionAnswerList: MutableList<TaskBean>? = null,
    var score: Float,
    val pass: Int,
    val totalScore: Float,
)
