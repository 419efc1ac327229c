package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

/** Int-coded twin of EnumStudentFlyMode2 (business types of a flight record). */
enum class EnumStudentFlyMode(val code: Int, val desc: Int) {
    FLY_ONESELF(code = 0, desc = R.string.title_fly_oneself),
    FLY_WITH_COACH_DIRECT(code = 1, desc = R.string.title_direct_bring_fly),
    FLY_WITH_COACH_APPOINTMENT(code = 2, desc = R.string.title_appointment_bring_fly),
    FLY_FREE(code = 3, desc = R.string.title_free_practice),
}
