/*
 * Supplies the micro-video screens with category, paged list, comment, detail and progress
 * requests. Each request goes through HttpManager.getService, and the call's LiveData is handed
 * straight back. No state is kept between calls.
 */
package com.jalnevel.module.course.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.course.http.Api
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Extends the plain ViewModel, so unlike CourseViewModel it takes no Application.
 */
class MicroVideoListViewModel : ViewModel() {

    /**
     * Calls CommonApi, whereas CourseViewModel's method of the same name calls the module's Api.
     */
    fun getCourseCategory(
        platform: Boolean,
        businessType: Int? = null
    ): LiveData<HttpResult<List<CourseCategoryEntity>>> =
        HttpManager.getService(CommonApi::class.java).getCourseCategory(platform, businessType = businessType)

    /**
     * The page size is fixed at 20; only the page index, category and keywords vary per call.
     */
    fun getMicroCoursePage(
        mPageIndex: Int,
        categoryId: String?,
        keywords: String?
    ): LiveData<HttpResult<BaseResponseList<MicroCourse>>> =
        HttpManager.getService(CommonApi::class.java).getMicroCoursePage(mPageIndex, 20, categoryId, keywords)

    /**
     * Overloads the name above but fetches comments for one topic, passing TopicType.MICRO's code.
     * Kotlin picks this overload by its (String, Int) parameter types.
     */
    fun getMicroCoursePage(
            topicId: String,
            mPageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CommentEntity>>> =
        HttpManager.getService(CommonApi::class.java).getCommentsList(topicId, TopicType.MICRO.code, page = mPageIndex)

    /**
     * 微视频详情
     */
    fun getMicroCourseDetail(id: String?): LiveData<HttpResult<MicroCourse>> =
            HttpManager.getService(Api::class.java).getMicroCourseDetail(id)

    /**
     * 提交微视频学习进度
     */
    fun postMicroVideoProgress(map: HashMap<String, Any>): LiveData<HttpResult<Any>> {
        // Uses the same map-to-JSON body path as CourseViewModel.postVideoProgress, but sends it
        // to the micro-video endpoint.
        val service = HttpManager.getService(Api::class.java)
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                content
        )
        return service.postMicroVideoProgress(body)
    }
}
