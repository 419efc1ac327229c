/*
 * Enumerates top-level field types, pairing string codes "0" to "3" with label resources; compare
 * codes as text, not integers.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.module.fly.R

enum class EnumFieldType(val type: String, val desc: Int) {
    /**
     * 八字场
     */
    CIRCLE("0", R.string.eight_character_field),

    /**
     * 十字场
     */
    POLYGON("1", R.string.polygon_field),

    /**
     * 固定翼
     */
    FIX_WING("2", R.string.fixed_wing_field),

    /**
     * 公安航空
     */
    POLICE("3", R.string.police_aviation_field)
}
