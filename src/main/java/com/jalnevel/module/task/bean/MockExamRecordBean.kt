package com.jalnevel.module.task.bean

/**
 * One mock-exam record: status 0 is finished, anything else can be continued. answerTime is in
 * milliseconds; useTime and startAnswerTimeV2 are the texts the list shows.
 */
class MockExamRecordBean {
    var brushQuestionRecordId: String? = null
    var paperName: String? = null
    var score: Float = 0f
    var status: Int = 0
    var answerTime: Long? = null
    var endAnswerTime: Long = 0
    var useTime: String? = null
    var startAnswerTimeV2: String? = null
}
