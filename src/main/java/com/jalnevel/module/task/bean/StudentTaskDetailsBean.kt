package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.TaskBean

/**
 * A student's task record with its questions and the answers given so far.
 */
class StudentTaskDetailsBean {
    var questionAnswerList: MutableList<TaskBean>? = null
}
