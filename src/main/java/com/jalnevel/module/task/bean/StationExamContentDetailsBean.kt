/*
 * Record; only id and paperType are required, the rest default to null.
 */
package com.jalnevel.module.task.bean

data class StationExamContentDetailsBean(
    val emergencyReturn: EmergencyReturn? = null,
    val id: String,
    val paperType: Int,
    val prePlanned: List<EmergencyReturn>? = null,
    val rePlanned: EmergencyReturn? = null
)
