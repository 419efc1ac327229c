/*
 * Immutable data holder for exam score, attempt-count and ranking figures, with pass and total
 * scores.
 */
package com.jalnevel.module.task.bean

/**
 * Only the four nullable strings default to null; all other fields must be supplied.
 */
data class ExamFrontInfoBean(
    val avgScore: Float,
    val avgScoreAll: Float,
    val avgScoreAllRank: Float,
    val avgScoreAllRankPercent: Float,
    val maxScoreAllRankPercent: Float,
    val examTimes: Int,
    val examTimesAll: Int,
    val examTimesAllRank: Int,
    val examTimesAllRankPercent: Float,
    val itemCount: Int,
    val maxScore: Float,
    val paperName: String? = null,
    val knowledgePointCategoryName: String? = null,
    val paperCategoryName: String? = null,
    val brushQuestionRecordId: String? = null,
    val passScore: Float,
    val rankList: List<Rank>,
    val totalScore: Float
)
