/*
 * Pairs each student fly mode filter with a string code and a label; "0" to "2" reuse
 * EnumBringFlyMode's labels, and "3" adds free practice.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

enum class EnumStudentFlyMode2(val code: String, val desc: Int) {
    ALL(code = "", desc = R.string.title_no_limit),
    FLY_ONESELF(code = "0", desc = R.string.title_fly_oneself),
    FLY_WITH_COACH_DIRECT(code = "1", desc = R.string.title_direct_bring_fly),
    FLY_WITH_COACH_APPOINTMENT(code = "2", desc = R.string.title_appointment_bring_fly),
    FLY_FREE(code = "3", desc = R.string.title_free_practice),
}
