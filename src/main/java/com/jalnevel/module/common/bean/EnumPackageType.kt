/*
 * Pairs each package type with a string code and a label resource; ALL is empty, and the codes
 * skip "2" and "4".
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

/**
 * Because each enum constant is a single instance, a change to check is seen by everything that
 * uses that constant.
 */
enum class EnumPackageType(val code: String, val desc: Int, var check: Boolean) {
    ALL(code = "", desc = R.string.title_all, check = false),
    COURSE(code = "0", desc = R.string.title_course, check = false),
    BRING_FLY(code = "1", desc = R.string.title_bring_fly, check = false),
    MOCK_EXAM(code = "3", desc = R.string.mock_examination2, check = false),
    CARGO(code = "5", desc = R.string.goods, check = false),
    OTHER_SERVICE(code = "6", desc = R.string.title_other, check = false),

}
