/*
 * Pairs an integer code with a nullable CalibrationDataBean, which readers must null-check.
 */
package com.jalnevel.module.fly.bean

data class CalibrationBean(
    val code: Int,
    val `data`: CalibrationDataBean?
)
