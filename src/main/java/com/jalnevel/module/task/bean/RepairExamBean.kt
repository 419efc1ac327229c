/*
 * Describes one exam and the student's result in it: normal and make-up time windows, signature
 * settings, record ids, correction status, pass flag and score.
 */
package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.GradeEntity

data class RepairExamBean(
        val endTime: Long,
        val examSign: Int,//添加签名
        val examSignAddress: String,//签名地址
        val gradeList: List<GradeEntity>?=null,
        val id: String,
        val makeUpEndTime: Long,
        val makeUpExam: Int,
        val makeUpStartTime: Long,
        val name: String,
        val startTime: Long,
        val status: Int,
        val type: Int,
        val examRecordId:String,
        val examStudentId:String,
        val correctStatus:Int,
        val pass: Int,
        val score: Float
)
