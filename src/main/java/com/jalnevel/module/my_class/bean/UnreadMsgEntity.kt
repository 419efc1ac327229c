package com.jalnevel.module.my_class.bean

/**
 * Unread counts of a class, shown as marks on the class detail entries: exams, tasks and the chat
 * room for everyone; student applications and analysis for the coach.
 */
class UnreadMsgEntity {
    var examNum: Int = 0
    var taskNum: Int = 0
    var chatNum: Int = 0
    var approvalNum: Int = 0
    var analysisNum: Int = 0
}
