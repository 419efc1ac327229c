/*
 * Maps each dot type to an integer code and a string resource for its label.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.module.fly.R

enum class EnumDotType(val type: Int, val desc: Int) {
    /**
     * 双点
     */
    TWO_POINT(0, R.string.title_dot_type_two_point),

    /**
     * 三点
     */
    THREE_POINT(1, R.string.title_dot_type_three_point)
}
