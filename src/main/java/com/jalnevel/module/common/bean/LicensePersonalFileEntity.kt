/*
 * Holds a user's personal file record: its inputs, owner, tenant and audit fields.
 */
package com.jalnevel.module.common.bean

data class LicensePersonalFileEntity(
    val createBy: String,
    val createTime: Long,
    val inputList: List<Input>,
    val id: Id,
    val tenantId: String,
    val updateBy: String,
    val updateTime: Long,
    val userId: String
)
