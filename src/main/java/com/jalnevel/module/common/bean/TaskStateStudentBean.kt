package com.jalnevel.module.common.bean

/**
 * 练习详情学生答案状态
 */
class TaskStateStudentBean {
    /**
     * extData : null
     * last : false
     * pages : 0
     * current : 1
     * total : 0
     * size : 0
     * records : []
     */
    var extData: ExtDataBean? = null
    var last = false
    var pages = 0
    var current = 0
    var total = 0
    var size = 0
    /**
     * Stays null until assigned, so callers must handle null as well as an empty list.
     */
    var records: List<TaskStateStudentChildBean>? = null
}
