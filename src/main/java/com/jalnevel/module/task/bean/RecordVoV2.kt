/*
 * Holds one exam record summary: average score, answer count, coach and student details, timing
 * and the forceEnd flag.
 */
package com.jalnevel.module.task.bean

data class RecordVoV2(
        val allAvgScore: Float,//分数
        val answerCount: Int,
        val coachName: String,
        val examTime: Long,
        val examUseTime: Long,//耗时
        val forceEnd: Boolean,
        val studentImg: String,//学生图像
        val studentName: String
)
