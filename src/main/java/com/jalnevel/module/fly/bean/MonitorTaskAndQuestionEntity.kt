/*
 * Pairs a task ID with a question ID, both defaulting to empty strings.
 */
package com.jalnevel.module.fly.bean

data class MonitorTaskAndQuestionEntity(
    var taskId:String = "",
    var questionId: String = "",
)
