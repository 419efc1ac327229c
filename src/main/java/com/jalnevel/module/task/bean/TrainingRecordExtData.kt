/*
 * Gathers score statistics for one user and course item; only passingRate is a Float.
 */
package com.jalnevel.module.task.bean

data class TrainingRecordExtData(
    val avgScore: Int,
    val courseItemId: String,
    val maxScore: Int,
    val minScore: Int,
    val pass: Int,
    val passNum: Int,
    val passingRate: Float,
    val total: Int,
    val userId: String
)
