/*
 * Carries one paper record's timings, pass value, score and list position.
 */
package com.jalnevel.module.task.bean

data class PaperRecordStaticsBean(
    val createTime: Long,
    val endAnswerTime: Long,
    val id: String,
    val pass: Int,
    val score: Float,
    val index: Int
)
