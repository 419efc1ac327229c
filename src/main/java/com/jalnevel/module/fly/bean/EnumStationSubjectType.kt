/*
 * Defines the three station subject kinds with integer codes, key strings and display names.
 */
package com.jalnevel.module.fly.bean

enum class EnumStationSubjectType(val code: Int, val codeName: String, val subjectName: String) {
    PRE_PLANNING_SUBJECT(0, "PRE_PLANNING_SUBJECT_GSS", "预规划科目"),
    RE_PLANNING_SUBJECT(1, "RE_PLANNING_SUBJECTS_GSS", "重规划科目"),
    EMERGENCY_RETURN_SUBJECT(2, "EMERGENCY_RETURN_SUBJECT_GSS", "应急返航科目");

    companion object {
        /**
         * Linear scan; codes other than 0, 1 and 2 return null.
         */
        fun fromCode(code: Int): EnumStationSubjectType? {
            return values().find { it.code == code }
        }
    }
}
