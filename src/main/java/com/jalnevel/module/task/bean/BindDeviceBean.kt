package com.jalnevel.module.task.bean

/**
 * <p>绑定设备返回对象<p/>
 */
data class BindDeviceBean(
        val id: String,
        val coachUserId: String,
        val userId: String,
        val snId: String
)
