package com.jalnevel.module.common.bean

/** What an appointment practises: a course chapter or a task topic. */
enum class EnumAppointmentType(val code: Int) {
    COURSE(0),
    TASK(1),
}
