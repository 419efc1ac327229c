/*
 * Groups a course's star-rating summary with a single user comment.
 */
package com.jalnevel.module.fly.bean

data class CourseAppraiseEntity(
    val avgStars: Float, //给该课程的平均星数
    val commentNum: Int, //给该课程的评论数
    val starsStatics: List<StarsStatic>, //评论人数详细统计
    val userComment: UserComment
)
