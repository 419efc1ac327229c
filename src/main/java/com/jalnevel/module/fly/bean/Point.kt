/*
 * Holds one point's values as an immutable data class: latitude, longitude and altitude are
 * Double, dalyTime is Long and the other fifteen fields are Int; the generated equals compares all
 * nineteen.
 */
package com.jalnevel.module.fly.bean

data class Point(
    val accMax: Int,
    val action: Int,
    val altitude: Double,
    val ctrlType: Int,
    val dalyTime: Long,
    val deviceIndex: Int,
    val headingMode: Int,
    val itemMode: Int,
    val latitude: Double,
    val longitude: Double,
    val safeR: Int,
    val speed: Int,
    val targetPointLat: Int,
    val targetPointLng: Int,
    val turnMode: Int,
    val value: Int,
    val wayponitSort: Int,
    val yaw: Int,
    val yawMode: Int
)
