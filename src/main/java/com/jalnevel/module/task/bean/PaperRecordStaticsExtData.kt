/*
 * Groups the average, highest and lowest scores across paper records.
 */
package com.jalnevel.module.task.bean

data class PaperRecordStaticsExtData(
    val avgScore: Float,
    val maxScore: Float,
    val minScore: Float
)
