package com.jalnevel.module.task.bean

/**
 * One label of a user's answer, its position p in the answer and whether it is correct.
 */
class UserAnswerBean {
    var answer: String = ""
    var isCorrect: Boolean = false
    var p: Int = 0
}
