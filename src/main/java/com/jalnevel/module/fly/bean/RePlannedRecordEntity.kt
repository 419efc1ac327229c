/*
 * Immutable holder for one re-planned record; equality, hashing, copy and toString come from all
 * sixteen constructor fields.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.module.common.bean.CoachGradeBean

/**
 * Only the Long and Int fields are non-null.
 */
data class RePlannedRecordEntity(val duration: Long, val endTime: Long, val examinerName: String?, val examinerUserId: String?, val gradeList: List<CoachGradeBean>?, val id: String?, val pass: Int, val startTime: Long, val status: Int, val subjectCode: String?, val subjectId: String?, val subjectName: String?, val uavSerial: String?, val userId: String?, val userName: String?,val flyRecordId: String?)
