/*
 * Collects exam answers, the exam record id and a force-submit flag, each marked @Expose for Gson.
 */
package com.jalnevel.module.task.bean

import com.google.gson.annotations.Expose

class SubmitExamBean {
    @Expose
    var answerList: MutableList<ExamAnswerListBean>? = null

    @Expose
    var examRecordId: String? = null

    @Expose
    var forceSubmit = false
}
