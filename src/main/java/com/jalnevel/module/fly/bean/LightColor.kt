/*
 * Lists light colors, each with an integer code and a Chinese label.
 */
package com.jalnevel.module.fly.bean

enum class LightColor(val code: Int, val description: String) {
    NONE(0, "无选择"),
    RED(1, "红"),
    YELLOW(2, "黄"),
    GREEN(3, "绿"
    );
    companion object {
        /**
         * An unmatched code gives null, not NONE.
         */
        fun fromCode(code: Int): LightColor? {
            return values().find { it.code == code }
        }
    }
}
