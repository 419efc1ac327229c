/*
 * Immutable holder pairing an accuracy value and answer counts with date fields.
 */
package com.jalnevel.module.task.bean

data class DataReportTrendBean(
    val accuracy: Float,
    val answerCount: Int,
    val correctCount: Int,
    val date: String,
    val dateEnd: String,
    val dateStart: String,
    val dateType: Int
)
