/*
 * Record whose status alone is mutable and may be null.
 */
package com.jalnevel.module.task.bean

data class RepairNoticeBean(
    val id: String, var status: Int?, val pass: Int, val type: String, val userId: String,
    val score: Float
)
