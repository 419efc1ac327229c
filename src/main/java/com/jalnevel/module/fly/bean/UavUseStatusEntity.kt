package com.jalnevel.module.fly.bean

/**
 * 飞行器使用情况
 */
data class UavUseStatusEntity(
    var type: Int,
    var uavSerial: String,
    var used: Boolean
)
