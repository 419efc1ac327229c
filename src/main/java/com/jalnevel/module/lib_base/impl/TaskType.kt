/*
 * A source-only lint annotation that limits an Int to the task-kind codes. Because several codes
 * share values, lint cannot tell them apart.
 */
package com.jalnevel.module.lib_base.impl

import androidx.annotation.IntDef

@IntDef(
    KNOW_POINT_EXERCISE,
    PRACTICAL_OPERATION,
    EXAM_1X,
    REPAIR_COURSE,
    REPAIR_EXAM,
    REPAIR_EXERCISE,
    THEORY,
    SUBJECT_FLY,
    FREE_FLY,
    GROUND_STATION,
    MATCH_CUSTOM
)
@Retention(AnnotationRetention.SOURCE)
annotation class TaskType
