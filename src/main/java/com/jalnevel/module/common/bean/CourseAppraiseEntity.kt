/*
 * Holds a course rating summary with star breakdown and user comment.
 */
package com.jalnevel.module.common.bean

data class CourseAppraiseEntity(
    val avgStars: Float,
    val commentNum: Int,
    val starsStatics: List<StarsStatic>,
    val userComment: UserComment
)
