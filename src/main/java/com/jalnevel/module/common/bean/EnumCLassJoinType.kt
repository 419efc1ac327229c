/*
 * Pairs each class join filter with a nullable string code and a label resource; ALL carries null
 * instead of a code.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

enum class EnumCLassJoinType(val code: String?, val desc: Int) {
    ALL(code = null, desc = R.string.title_no_limit),
    APPLYING(code = "0", desc = R.string.title_applying),
    JOINED(code = "1", desc = R.string.title_have_join),
    NOT_JOINED(code = "2", desc = R.string.title_not_in)
}
