/*
 * Holds one point's nineteen fields as read-only values; as a data class, instances with equal
 * fields compare equal, and copy() derives altered versions.
 */
package com.jalnevel.module.fly.bean

data class AnswerPoint(
    val accMax: Int,
    val action: Int,
    val altitude: Int,
    val ctrlType: Int,
    val dalyTime: Long,
    val deviceIndex: Int,
    val headingMode: Int,
    val itemMode: Int,
    val latitude: Int,
    val longitude: Int,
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
