/*
 * Read-only exam record; the nullable coach name, student image and student name have no defaults,
 * so callers must pass them.
 */
package com.jalnevel.module.task.bean

data class RecordVo(
    val allAvgScore: Float,
    val coachName: String?,
    val examTime: Long,
    val findFault: Int,
    val notFindFault: Int,
    val examUseTime: Long,
    val studentImg: String?,
    val studentName: String?
)
