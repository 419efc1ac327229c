/*
 * Holds one flight task: release and end times, who released it, task record status, type and
 * linked course identifiers.
 */
package com.jalnevel.module.fly.bean

data class FlyTaskEntity(
    var endTime: Long,
    var id: String,
    var name: String,
    var releaseTime: Long,
    var releaseUserId: String,
    var releaseUserName: String,
    var taskRecordId: String,
    var taskRecordStatus: Int,
    var taskStudentId: String,
    var type: Int,
    var courseId:String,
    var courseItemId:String,
)
