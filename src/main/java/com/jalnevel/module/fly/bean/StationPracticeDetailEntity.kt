/*
 * Holds one practice record as read-only properties: who took part, the subject, start and end
 * times, integer pass and status values, and map geometry as Mapbox LatLng points with a runway
 * width.
 */
package com.jalnevel.module.fly.bean

import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Only uavSerial is nullable. As a data class, its equality, hashCode and copy cover every
 * constructor property, including the answerPoints list.
 */
data class StationPracticeDetailEntity(
    val coachFeedback: String,
    val createBy: String,
    val createTime: Long,
    val endTime: Long,
    val examinerId: String,
    val examinerName: String,
    val examinerType: Int,
    val examinerUserId: String,
    val flyRecordId: String,
    val id: String,
    val lostScoreDescription: String,
    val pass: Int,
    val startTime: Long,
    val status: Int,
    val subjectCode: String,
    val subjectId: String,
    val subjectName: String,
    val tenantId: String,
    val uavName: String,
    val uavSerial: String?,
    val userId: String,
    val userName: String,
    val startReturnPoint: LatLng,
    val returnPoint: LatLng,
    val runwayWidth: Double,
    val answerPoints: List<LatLng>,
    val schematicDiagram: String,
    val description: String,
    val answerReturnPoint: LatLng
)
