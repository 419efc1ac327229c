/*
 * Maps sparse firmware device codes (1, 3, 4, 6, 51, 253) to device names.
 */
package com.jalnevel.module.fly.bean

enum class FirmWareDeviceType(val code: Int,val value: String) {
    FLIGHT_CONTROL(1, "飞控"),
    SH(3, "SH"),
    TC(4, "TC"),
    RTK(6, "RTK"),
    GIMBAL(51, "云台"),
    GATEWAY(253, "网关");

    companion object {
        /**
         * Unknown codes return null.
         */
        fun fromCode(code: Int): FirmWareDeviceType? {
            return values().find { it.code == code }
        }
    }
}
