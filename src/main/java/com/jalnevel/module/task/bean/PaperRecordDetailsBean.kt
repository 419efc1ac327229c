/*
 * Holds one paper record's score, pass value and its answered question list.
 */
package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.TaskBean

data class PaperRecordDetailsBean(
    val id: String,
    val pass: Float,
    val questionAnswerList: List<TaskBean>,
    val score: Float
)
