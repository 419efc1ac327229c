/*
 * Data holder for one event record with its audit id, status and type.
 */
package com.jalnevel.module.home.bean

data class EventRecordVo(
    val auditId: String,
    val createBy: String,
    val createTime: Long,
    val eventId: Int,
    val eventName: String,
    val id: String,
    val remark: String,
    val status: Int,
    val type: Int
)
