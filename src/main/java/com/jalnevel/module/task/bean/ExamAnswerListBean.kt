package com.jalnevel.module.task.bean

import com.google.gson.annotations.Expose

/**
 * One answer of a submitted exam: choice answers in answer, rich-text answers as JSON in
 * richTextAnswer.
 */
class ExamAnswerListBean {
    @Expose
    var answerId: String? = null

    @Expose
    var answer: String? = null

    @Expose
    var richTextAnswer: String? = null
}
