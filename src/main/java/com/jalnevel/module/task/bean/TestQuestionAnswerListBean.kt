package com.jalnevel.module.task.bean

import com.google.gson.annotations.Expose

/**
 * One answer of a submitted paper exercise, keyed by the paper item.
 */
class TestQuestionAnswerListBean {
    @Expose
    var paperItemId: String? = null

    @Expose
    var answer: String? = null

    @Expose
    var richTextAnswer: String? = null
}
