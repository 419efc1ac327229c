/*
 * Pairs a required taskVo with an optional answerVos list that defaults to null.
 */
package com.jalnevel.module.task.bean

data class RepairResultDetailsBean(val answerVos: List<AnswerVo>? = null, val taskVo: TaskVo)
