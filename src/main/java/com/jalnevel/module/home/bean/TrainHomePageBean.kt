package com.jalnevel.module.home.bean

import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.MicroCourse

/**
 * 培训平台 训练 首页
 */
data class TrainHomePageBean(
    val brushCategoryId: String?,
    val courses: List<CourseEntity>?,
    val fhKeywords: String?,
    val microCourses: List<MicroCourse>?,
    val ttaKeywords: String?
)
