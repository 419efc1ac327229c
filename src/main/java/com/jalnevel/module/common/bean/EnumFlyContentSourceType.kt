/*
 * Gives the content sources course, task and other the integer codes 0, 1 and 2.
 */
package com.jalnevel.module.common.bean

enum class EnumFlyContentSourceType(val code: Int) {
    COURSE(0),
    TASK(1),
    OTHER(2),
}
