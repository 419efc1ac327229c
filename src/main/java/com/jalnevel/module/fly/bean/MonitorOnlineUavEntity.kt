/*
 * Holds uavSn with a check flag and lon/lat, which default to zero.
 */
package com.jalnevel.module.fly.bean

data class MonitorOnlineUavEntity(
    var uavSn:String = "",
    var check:Boolean = false,
    var lon:Double = 0.0,
    var lat:Double = 0.0
)
