package com.jalnevel.module.common.bean

/**
 * A filter tab: hint names it until a choice is made, selectText then shows the choice.
 * childCheckPosition is the chosen child; check (also read as isCheck) marks the open tab.
 */
class SelectOptionParentEntity(val hint: String, var selectText: String, val isTimePicker: Boolean = false) {
    var check: Boolean = false
    var isCheck: Boolean
        get() = check
        @JvmName("setIsCheck") set(value) {
            check = value
        }
    var childCheckPosition: Int = 0
    var oldChildCheckPosition: Int = 0
}
