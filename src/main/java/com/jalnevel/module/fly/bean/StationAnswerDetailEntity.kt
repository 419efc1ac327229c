/*
 * Carries one answer record as read-only values: timestamps and limits as Long, scoring
 * thresholds, a path of Mapbox LatLng points, and the start-return and return points.
 */
package com.jalnevel.module.fly.bean

import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * As a data class, equals, hashCode and copy use every constructor value; only uavSerial may be
 * null.
 */
data class StationAnswerDetailEntity(
    val answerStatus: Int,
    val answerTime: Long,
    val deviationCountMax: Double,
    val endAnswerTime: Long,
    val examContentId: String,
    val examId: String,
    val examRecordId: String,
    val examStudentId: String,
    val headingDeviation: Int,
    val id: String,
    val lastAnswerTime: Long,
    val lostScoreDescription: String,
    val points: List<LatLng>,
    val runwayWidth: Int,
    val startAnswerTime: Long,
    val status: Int,
    val stayTime: Long,
    val subject: Subject,
    val subjectId: String,
    val timeLimit: Long,
    val type: Int,
    val userId: String,
    val uavSerial: String?,
    val uavName: String,
    /**
     * 开始返航点
     */
    val startReturnPoint: LatLng,
    /**
     * 返航点
     */
    val returnPoint: LatLng,
    val startTime: Long,
    val endTime: Long
)
