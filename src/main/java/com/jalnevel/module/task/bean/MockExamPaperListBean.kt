package com.jalnevel.module.task.bean

/**
 * A mock-exam paper offered for a knowledge category.
 */
class MockExamPaperListBean {
    var mockPaperId: String? = null
    var paperId: String = ""
    var name: String? = null
    var itemCount: Int = 0
    var passScore: Float = 0f
    var participantCount: Int = 0
    var isClick: Boolean = false
}
