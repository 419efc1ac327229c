/*
 * Carries a license application's result: group-class flag and student id.
 */
package com.jalnevel.module.common.bean

data class LicenseApplyResultEntity(
    // 是否是加群班级 ，false：否；true：有加群班级
    var isJoinGrade: Boolean,
    // 学生信息id
    var studentId: String
)
