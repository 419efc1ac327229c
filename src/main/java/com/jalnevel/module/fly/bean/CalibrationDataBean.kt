/*
 * Calibration status record where only caliProgress is mutable, so progress can be updated in
 * place.
 */
package com.jalnevel.module.fly.bean

data class CalibrationDataBean(
    val caliMsg: String,
    var caliProgress: Int,
    val caliRet: Int,
    val caliState: List<Int>,
    val caliType: Int,
    val uavId: Long,
)
