/*
 * Task submission body pairing shared AnswerListBean answers with a task record id, both null
 * until set.
 */
package com.jalnevel.module.task.bean

import com.google.gson.annotations.Expose
import com.jalnevel.module.common.bean.AnswerListBean

class SubmitTaskBean {
    @Expose
    var answerList: MutableList<AnswerListBean>? = null

    @Expose
    var taskRecordId: String? = null
}
