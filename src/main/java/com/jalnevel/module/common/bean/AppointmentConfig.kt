/*
 * Two flags that switch course-based and custom appointments on or off independently.
 */
package com.jalnevel.module.common.bean

data class AppointmentConfig(
    val courseEnable: Boolean, // 自选课程预约
    val taskEnable: Boolean // 自定义预约
)
