/*
 * Score result whose pass and score may both be null when absent.
 */
package com.jalnevel.module.task.bean

data class SubmitScoreResultBean(
        val pass: Int?,
        val score: Float?
)
