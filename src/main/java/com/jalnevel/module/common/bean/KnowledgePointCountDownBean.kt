package com.jalnevel.module.common.bean

/** The exam countdown a user set: endTime is the exam day (ms). */
class KnowledgePointCountDownBean {
    var endTime: Long? = null
}
