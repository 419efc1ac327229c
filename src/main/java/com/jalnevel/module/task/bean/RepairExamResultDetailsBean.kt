/*
 * Pairs a record summary with three FindAnswerVo lists: found, not found and other.
 */
package com.jalnevel.module.task.bean

data class RepairExamResultDetailsBean(
    val findAnswerVos: List<FindAnswerVo>,
    val notFindAnswerVos: List<FindAnswerVo>,
    val otherAnswerVos: List<FindAnswerVo>,
    val recordVo: RecordVoV2
)
