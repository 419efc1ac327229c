package com.jalnevel.module.fly.bean

/**
 * 飞行器飞行记录
 */
data class UavFlyRecordEntity(
    var beginTime: String,
    var duration: Any?,
    var endTime: String,
    var id: Any?
)
