/*
 * Holds the full detail of one preplan record as an immutable data class, including answer
 * waypoints, Mapbox LatLng positions for the start, answer-return and return points, the class
 * list, runway width, timing, pass and status codes.
 */
package com.jalnevel.module.fly.bean

import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.module.common.bean.ClassEntity

data class PreplanRecordDetailEntity(
    val answerPoints: List<AnswerPoint>,//每个航点位置
    val answerReturnPoint: LatLng,
    val description: String,
    val duration: Int,
    val endTime: Long,
    val gradeList: List<ClassEntity>,//班级
    val id: String,
    val lostScoreDescription: String,//失分备注
    val pass: Int,
    val schematicDiagram: String,
    val startTime: Long,
    val status: Int,
    val subjectCode: String,
    val subjectId: String,
    val subjectName: String,
    val userId: String,
    val userName: String,
    val startReturnPoint: LatLng,//起降点位置
    val returnPoint: LatLng,
    val runwayWidth: Double,//跑道宽
)
