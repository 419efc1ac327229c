package com.jalnevel.module.course.bean

/**
 * A chapter row of the video screen's chapter list.
 */
data class CourseChapterEntity(
        var nodeNumber: String = "",
        var name: String = "",
        var typeLabel: String = "",
        var isChoose: Boolean = false
)
