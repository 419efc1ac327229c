/*
 * Immutable record of counts and times; no field accepts null, and equality compares all eleven
 * fields.
 */
package com.jalnevel.module.task.bean

data class RepairTaskDetailsListBean(
    val findErrorNum: Int,
    val findNum: Int,
    val id: String,
    val index: Int,
    val notFindNum: Int,
    val snId: String,
    val status: Int,
    val trainingDuration: Long,
    val trainingEndTime: Long,
    val trainingNum: Int,
    val trainingTime: Long,

)
