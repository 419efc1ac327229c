package com.jalnevel.module.common.bean

/**
 *Desc ：The client type of the course
 */
enum class EnumCourseClientType(val code: Int) {
    /**
     * Codes are 0 and 1, equal to the ordinals here.
     */
    CLIENT_B(code = 0),

    CLIENT_C(code = 1),
}
