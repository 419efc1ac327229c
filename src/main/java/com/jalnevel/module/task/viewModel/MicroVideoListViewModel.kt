/*
 * Wraps two CommonApi requests as LiveData for a micro-course list screen: one page of micro
 * courses filtered by category and keywords, and the course category list. The class holds no
 * state. Each call gets the service from HttpManager and returns that call's LiveData directly.
 */
package com.jalnevel.module.task.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

/**
 *file       com.jalnevel.module.task.viewModel.MicroVideoListViewModel
 */
class MicroVideoListViewModel : ViewModel(){

    /**
     *微课分页
    [mPageIndex]
    [categoryId]   课程分类
    [keywords]  搜索关键字
     */
    fun getMicroCoursePage(mPageIndex:Int, categoryId:String?, keywords:String?): LiveData<HttpResult<BaseResponseList<MicroCourse>>>
    {
        // Page size is fixed at 20. categoryId and keywords are passed on unchanged, even when
        // null, and mPageIndex is not checked here.
        return HttpManager.getService(CommonApi::class.java).getMicroCoursePage(mPageIndex,20,categoryId,keywords)
    }

    /**
     *课程分类
    [platform]
    [businessType]  关联类型
     */
    fun getCourseCategory(platform:Boolean, businessType:Int? = null): LiveData<HttpResult<List<CourseCategoryEntity>>> = HttpManager.getService(CommonApi::class.java)
        .getCourseCategory(platform, businessType = businessType)
}
