package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.TaskBean

/**
 * A question of a task or exam: the common module's task bean, which carries the question and the
 * answer given to it.
 */
typealias Question = TaskBean
