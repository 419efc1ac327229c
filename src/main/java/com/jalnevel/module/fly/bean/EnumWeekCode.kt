/*
 * Maps each weekday to a numeric code and a string resource for its name.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.module.fly.R

/**
 * Sunday has code 0 but ordinal 6, so store and compare by code, never by ordinal.
 */
enum class EnumWeekCode(val code: Int, val value: Int) {
    /**
     * 周一
     */
    MONDAY(1, R.string.date_config_monday),

    /**
     * 周二
     */
    TUESDAY(2, R.string.date_config_tuesday),

    /**
     * 周三
     */
    WEDNESDAY(3, R.string.date_config_wednesday),

    /**
     * 周四
     */
    THURSDAY(4, R.string.date_config_thursday),

    /**
     * 周五
     */
    FRIDAY(5, R.string.date_config_friday),

    /**
     * 周六
     */
    SATURDAY(6, R.string.date_config_saturday),

    /**
     * 周日
     */
    SUNDAY(0, R.string.date_config_sunday)
}
