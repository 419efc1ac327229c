/*
 * Pairs each business type filter with a string code and a label resource; ALL uses an empty code.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

enum class EnumBringBusinessType(val code: String, val desc: Int) {
    ALL(code = "", desc = R.string.title_no_limit),
    COURSE(code = "0", desc = R.string.title_course),
    TASK(code = "1", desc = R.string.title_task),
}
