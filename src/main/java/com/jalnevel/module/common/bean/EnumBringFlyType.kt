/*
 * Three filter choices, each pairing a string code with a display label.
 */
package com.jalnevel.module.common.bean

enum class EnumBringFlyType(val code: String, val desc: String) {
    ALL("", "不限"),
    COURSE("0", "课程"),
    TASK("1", "作业");
}
