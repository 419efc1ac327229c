/*
 * Pairs each bring-fly mode filter with a string code and a label resource; ALL carries an empty
 * code, and the other modes run from "0" to "2".
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

enum class EnumBringFlyMode(val code: String, val desc: Int) {
    ALL(code = "", desc = R.string.title_no_limit),
    FLY_ONESELF(code = "0", desc = R.string.title_fly_oneself),
    DIRECT(code = "1", desc = R.string.title_direct_bring_fly),
    APPOINTMENT(code = "2", desc = R.string.title_appointment_bring_fly),
}
