package com.jalnevel.module.common.bean

/**
 * 报警消息
 */
data class WarnBean(
    val meetingLat: Double,
    val meetingLon: Double,
    val meetingTime: Double,
    val distance: Double,
    val height: Double,
    val uavSerialA: String,
    val uavSerialB: String
)
