/*
 * Holds mutable step state whose defaults allow construction with no arguments.
 */
package com.jalnevel.module.fly.bean

data class StationExamStepEntity(
    var id: String = "",
    var status: Int = -1,
    var type: Int = -1,
    var check: Boolean = false
)
