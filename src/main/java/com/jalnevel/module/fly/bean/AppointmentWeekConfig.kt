/*
 * Mutable record pairing a weekday with begin and end time strings; every property is var.
 */
package com.jalnevel.module.fly.bean

data class AppointmentWeekConfig(
    var beginTime: String,
    var createBy: String,
    var createTime: Long,
    var endTime: String,
    var id: String,
    var tenantId: String,
    var updateBy: String,
    var updateTime: Long,
    var `val`: Int,
    var weekday: Int

)
