/*
 * Lists package kinds; each pairs a string code and a title string resource with a mutable check
 * flag, false by default.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

/**
 * 优习类型
 */
enum class PackageType (val code:String, val desc: Int,var check :Boolean = false) {

    ALL("",R.string.title_all),
    COURSE("0",R.string.title_course),
    CARGO("5",R.string.goods),
    BRING_FLY("1",R.string.title_bring_fly),
    MOCK_EXAM("3", R.string.mock_examination2);
}
