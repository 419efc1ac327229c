/*
 * Test-paper submission body holding answers plus business type, course item, paper and paper
 * record ids, all nullable and @Expose-marked for Gson.
 */
package com.jalnevel.module.task.bean

import com.google.gson.annotations.Expose

class SubmitTestQuestionBean {
    @Expose
    var answerList: MutableList<TestQuestionAnswerListBean>? = null

    @Expose
    var businessType: String? = null

    @Expose
    var courseItemId: String? = null

    @Expose
    var paperId: String? = null

    @Expose
    var paperRecordId: String? = null
}
