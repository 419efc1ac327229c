/*
 * Read-only summary of one user's results on a course item: score range, average, pass count and
 * passing rate.
 */
package com.jalnevel.module.course.bean

data class TrainingRecordExtData(
        val avgScore: Float,
        val courseItemId: String,
        val maxScore: Float,
        val minScore: Float,
        val pass: Int,
        val passNum: Int,
        val passingRate: Float,
        val total: Int,
        val userId: String
)
