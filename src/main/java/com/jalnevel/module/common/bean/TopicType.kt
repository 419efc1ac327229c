package com.jalnevel.module.common.bean

/** Target kinds of comments and likes (course 1 and post 2 as the comment server counts them). */
enum class TopicType(val code: Int) {
    COURSE(1),
    COACH(4),
    ORG(5),
    MICRO(6),
}
