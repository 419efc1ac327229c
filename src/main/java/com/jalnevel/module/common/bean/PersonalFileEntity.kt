/*
 * Immutable value pairing a userId and tenantId with divGroups, an id and create/update audit
 * fields.
 */
package com.jalnevel.module.common.bean

data class PersonalFileEntity(
    val createBy: String,
    val createTime: Long,
    val divGroups: List<DivGroup>,
    val id: Id,
    val tenantId: String,
    val updateBy: String,
    val updateTime: Long,
    val userId: String
)
