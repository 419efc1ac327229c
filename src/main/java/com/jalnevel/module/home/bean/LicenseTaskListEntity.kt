package com.jalnevel.module.home.bean

import com.jalnevel.module.common.bean.CourseEntity

/**执照任务列表数据——课程任务*/
data class LicenseTaskListEntity(
    val courseAppListViewVo: List<CourseEntity>, val paperAppListViewVo: List<PaperAppViewVo>)
