/*
 * Aggregated scores, times and counts; every field is nullable with no default, so callers must
 * handle missing values.
 */
package com.jalnevel.module.fly.bean

data class FlyStatisticsEntity(
    var averageScore: Float?,
    var maxScore: Float?,
    var minScore: Float?,
    var appointmentToFlyTime: Long?,
    var flyDirectlyTime: Long?,
    var personalFlyTime: Long?,
    var flyTotalTime: Long?,
    var flyTotal: Int?,
    var personalFlyNum: Int?,
    var takeFlyNum: Int?,
    var appointmentToFlyNum: Int?,
    var flyDirectlyNum: Int?
)
