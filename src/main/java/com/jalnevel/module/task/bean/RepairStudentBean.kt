/*
 * Immutable record where only id, realName and userId accept null.
 */
package com.jalnevel.module.task.bean

data class RepairStudentBean(
    val avatar: String,
    val examSelected: Boolean,
    val id: String?,
    val mobilePhone: String,
    val realName: String?,
    val sex: Int,
    val sourceStatus: Int,
    val status: Int,
    val userId: String?

)
