/*
 * Pairs each class mode filter with a nullable code and a label resource; ALL carries null, and
 * the modes use "0" and "1".
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

enum class EnumClassMode(val code: String?, val desc: Int) {
    ALL(code = null, desc = R.string.title_no_limit),
    FREE(code = "0", desc = R.string.title_free_mode),
    TRAINING(code = "1", desc = R.string.title_training_camp_mode),
}
