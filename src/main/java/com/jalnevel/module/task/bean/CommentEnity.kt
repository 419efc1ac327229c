package com.jalnevel.module.task.bean

/**
 * The comment shape of the task-share comment requests: the common module's comment entity.
 */
typealias CommentEnity = com.jalnevel.module.common.bean.CommentEntity
