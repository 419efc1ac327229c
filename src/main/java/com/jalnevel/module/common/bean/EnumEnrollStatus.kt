/*
 * Pairs each enrollment fullness filter with a nullable code and a label resource; ALL carries
 * null.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

enum class EnumEnrollStatus(val code: String?, val desc: Int) {
    ALL(code = null, desc = R.string.title_no_limit),
    NOT_FULL(code = "0", desc = R.string.title_not_full),
    FUll(code = "1", desc = R.string.title_already_filled),
}
