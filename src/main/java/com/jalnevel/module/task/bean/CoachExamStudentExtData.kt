/*
 * Carries two counts, finished and unfinished, as plain integers.
 */
package com.jalnevel.module.task.bean

data class CoachExamStudentExtData(
    val finishedNum:Int,
    val unfinishedNum:Int
)
