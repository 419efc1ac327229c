/*
 * Ties an answer id to its task, record, item and question ids.
 */
package com.jalnevel.module.common.bean

data class AnswerEntity(
    val answerId: String,
    val taskId: String,
    val taskRecordId: String,
    val taskItemId: String,
    val questionId: String
)
