/*
 * Lists the second-level field layouts, each pairing a string code from "0" to "5" with a label
 * resource.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.module.fly.R

/**
 * Read labels from desc: several constant names, such as RHOMBUS, do not match their doc comments.
 */
enum class EnumFieldSecondType(val type: String, val desc: Int) {
    /**
     * 横起横落八字
     */
    CIRCLE("0", R.string.eight_character),
    /**
     * 横起竖落十字
     */
    CROSS("1", R.string.cross),
    /**
     * 进场
     */
    RHOMBUS("2", R.string.diamond),
    /**
     * 离场
     */
    INVERTED_TRIANGLE("3", R.string.inverted_triangle),
    /**
     * 竖起竖落八字
     */
    VERTICAL_RHOMBUS("4", R.string.vertical_diamond),
    /**
     * 竖起横落十字
     */
    VERTICAL_RECTANGLE("5", R.string.vertical_rectangle)
}
