/*
 * Pairs each package kind with a string code and a title string resource; the codes in use are 0,
 * 1, 3 and 5.
 */
package com.jalnevel.module.home.bean

import com.jalnevel.module.common.R

enum class EnumPackageType private constructor(val code: String, val desc: Int) {

    /**
     * 课程
     */
    COURSE("0", R.string.title_course),

    /**
     * 带飞
     */
    BRINGFLY("1", R.string.title_bring_fly),

    /**
     * 模考
     */
    EXAM("3", R.string.mock_examination2),

    /**
     * 货运
     */
    CARGO("5", R.string.goods)

}
