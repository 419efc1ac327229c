package com.jalnevel.module.common.bean

/** A course on a class's timetable; studentJoin tells whether the student is learning it. */
class ClassScheduleEntity {
    var id: String? = null
    var name: String? = null
    var studentJoin: Boolean = false
}
