package com.jalnevel.module.course.bean

/**
 * One course item (chapter) as course-item/detail returns it: its name, its pass rule and the
 * video, document or image it holds.
 */
data class CourseDetailEntity_Item(
        var name: String = "",
        var playProgressBar: Int = 0,//通过所需进度
        var playTime: Int = 0,//通过所需观看时长百分比
        var content: ContentBean = ContentBean()
) {
    /**
     * currentTime and length are in seconds.
     */
    data class ContentBean(
            var srcUrl: String = "",
            var cover: String? = null,
            var currentTime: Long = 0,
            var length: Long = 0,
            var isCollect: Boolean = false
    )
}
