/*
 * Lists light display modes, each with an integer code and a Chinese label.
 */
package com.jalnevel.module.fly.bean

enum class LightStatus(val code: Int, val description: String) {
    OFF(0, "灭"),
    ON(1, "常亮"),
    FLASHING(2, "闪烁"),
    BREATHING(3, "呼吸"
    );
    companion object {
        /**
         * An unmatched code gives null, so only 0 maps to OFF.
         */
        fun fromCode(code: Int): LightStatus? {
            return values().find { it.code == code }
        }
    }
}
