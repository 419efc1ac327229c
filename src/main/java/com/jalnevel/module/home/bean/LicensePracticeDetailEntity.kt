package com.jalnevel.module.home.bean

import com.jalnevel.module.common.bean.SubjectContentEntity

/**
 *  实操
 * */
data class LicensePracticeDetailEntity(
    val examRecordId: String, val examStudentId: String, val id: String,
    /**补考记录 0--正常考试 1-补考*/
    val makeUpRecord: Int,
    val name: String, val status: Int,
    val subject: SubjectContentEntity, val type: Int, val pass: Int? = null)
