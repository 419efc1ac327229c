/*
 * Immutable value holder for one record, grouping numeric limits and tolerances with string
 * identifiers.
 */
package com.jalnevel.module.task.bean

/**
 * subjectResponse is the only nullable property, so callers must handle its absence.
 */
data class EmergencyReturn(
        val deviationCountMax: Int,
        val examId: String,
        val headingDeviation: Float,
        val id: String,
        val runwayWidth: Float,
        val pointRange: Float,
        val stayTime: Int,
        val subjectId: String,
        val subjectResponse: StationTopicBean?,
        val tenantId: String,
        val timeLimit: Int,
        val type: Int
)
