/*
 * Mutable bean of answers, a record ID and a submit type.
 */
package com.jalnevel.module.common.bean

import com.google.gson.annotations.Expose

class SubmitRandomTestBean {
    @Expose
    var answerList: MutableList<AnswerListBean?>? = null

    @Expose
    var brushQuestionRecordId: String? = null

    @Expose
    var submitType: String? = null
}
