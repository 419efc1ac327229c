/*
 * Holds one task entry in a to-do list, with coach, record, score and pass score; redoTask
 * defaults to -1, and redoTask, taskRecordStatus, progress and itemCount can change after
 * construction.
 */
package com.jalnevel.module.common.bean

data class DoTaskListChildBean constructor(val coachId: String, val coachName: String, val releaseUserName: String?,
                                           val endTime: Long, val id: String, val name: String, var redoTask: Int = -1, val score: Float,
                                           val passScore: Float, val taskRecordId: String, var taskRecordStatus: Int,
                                           val taskStudentId: String, val type: Int,var progress:Int,var itemCount:Int)
