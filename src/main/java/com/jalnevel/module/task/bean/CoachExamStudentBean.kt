/*
 * Holds one student's exam entry as a coach sees it: score against pass score, sign-in state and
 * time, status, correction state and licenses.
 */
package com.jalnevel.module.task.bean

/**
 * Only enableStart and card are var, so they can change after construction.
 */
data class CoachExamStudentBean(
    val examRecordId: String? = null,
    val examStudentId: String? = null,
    val pass: Int,
    val score: Float,
    val passScore: Float,
    val signIn: Int,
    val signInTime: Long,
    val status: Int,
    var enableStart: Boolean,
    val studentHeadPic: String? = null,
    val studentId: String? = null,
    val userId:String? = null,
    val studentName: String? = null,
    val correctStatus : Int,
    val studentLicenseList : List<com.jalnevel.module.common.bean.LicenseEntity>,
    var card: String
)
