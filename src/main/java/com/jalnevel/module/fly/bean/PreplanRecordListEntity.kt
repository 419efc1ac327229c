/*
 * Holds one entry of the preplan record list, with examiner, UAV serial, class list and timing.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.module.common.bean.ClassEntity

/**
 * Only flyRecordId is nullable, so an entry may have no linked flight record.
 */
data class PreplanRecordListEntity(
    val duration: Long,
    val endTime: Long,
    val examinerName: String,
    val examinerUserId: String,
    val gradeList: List<ClassEntity>,
    val id: String,
    val pass: Int,
    val startTime: Long,
    val status: Int,
    val subjectCode: String,
    val subjectId: String,
    val subjectName: String,
    val uavSerial: String,
    val userId: String,
    val userName: String,
    val flyRecordId: String?
)
