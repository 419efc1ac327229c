/*
 * Declares the HTTP endpoints the course module calls through Retrofit: category trees, course
 * lists in several scopes, free-course claims, video progress, licenses, comments, collections,
 * course item details, simulation data and training records. Every method returns LiveData
 * wrapping HttpResult, so the Retrofit instance needs a call adapter that produces LiveData, and
 * callers observe the result. GET methods send their inputs as query parameters, and Retrofit
 * leaves any null argument out of the URL. Each POST that takes a RequestBody sends it as raw
 * JSON, with the content type fixed by its Headers annotation.
 */
package com.jalnevel.module.course.http

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CourseAppraiseEntity
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.LicenseAndMajorEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.course.bean.CourseDetailEntity_Item
import com.jalnevel.module.course.bean.FreeCourseEntity
import com.jalnevel.module.course.bean.SimulationRecordEntity
import com.jalnevel.module.course.bean.TrainingRecordBean
import com.jalnevel.module.course.bean.TrainingRecordExtData
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The caller's compiled code fills in Kotlin default arguments, so Retrofit sees them as ordinary
 * values and sends them. For example, getCourseCategory(true) sends platform=true and type=3, and
 * no businessType query, because that default is null. Most paged lists default page to 0 and size
 * to 20.
 */
interface Api {
    companion object {
        /**
         * Put in front of every relative path below. It is a compile-time constant, so it can
         * appear inside the annotation strings, and changing it moves all endpoints together.
         */
        private const val GATEWAY = ""
    }

    // 获取课程分类树
    @GET("${GATEWAY}study-task-server/mobile/category/tree")
    fun getCourseCategory(
        @Query("platform") isPlatform: Boolean,
        @Query("type") type: Int = 3,
        @Query("businessType") businessType: Int? = null
    ): LiveData<HttpResult<List<CourseCategoryEntity>>>

    // 获取课程列表
    @GET("${GATEWAY}course-server/mobile/course/all-course")
    fun getAllCourseList(
        @Query("courseCategoryId") orderBy: String?,
        @Query("licenseId") tenantId: String? = null,
        @Query("majorId") majorId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * Takes the same queries as getAllCourseList on the coach-course path. Here the category
     * argument also defaults to null, so a call with no arguments asks for page 0 of size 20 with
     * no filters. The orderBy argument is sent as courseCategoryId and tenantId as licenseId.
     */
    @GET("${GATEWAY}course-server/mobile/course/coach-course")
    fun getAllCourseListForCoach(
        @Query("courseCategoryId") orderBy: String? = null,
        @Query("licenseId") tenantId: String? = null,
        @Query("majorId") majorId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * Tenant list with the same parameters as getAllCourseList on a separate path.
     * Filters that are null are dropped from the query.
     */
    @GET("${GATEWAY}course-server/mobile/course/tenant/all-course")
    fun getEnterpriseAllCourseList(
        @Query("courseCategoryId") orderBy: String?,
        @Query("licenseId") tenantId: String? = null,
        @Query("majorId") majorId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * Class course list; filters that are null are dropped from the query.
     */
    @GET("${GATEWAY}course-server/mobile/course/grade-course")
    fun getClassCourseList(
        @Query("courseCategoryId") orderBy: String?,
        @Query("gradeId") gradeId: String?,
        @Query("licenseId") tenantId: String?,
        @Query("majorId") majorId: String?,
        @Query("keywords") keywords: String?,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    // 免费领取课程列表
    @GET("${GATEWAY}course-server/mobile/purchased-course/free-list")
    fun getFreeCourseList(
        @Query("id") courseId: String
    ): LiveData<HttpResult<List<FreeCourseEntity>>>

    // 领取免费课程
    @Headers("Content-Type: application/json")
    @POST("${GATEWAY}course-server/mobile/course/receive")
    fun receiveFreeCourse(
        @Body body: RequestBody
    ): LiveData<HttpResult<Any>>

    // 添加课程到学习列表
    @POST("${GATEWAY}course-server/mobile/course/add-to-study")
    fun addCourse(
        @Query("courseId") courseId: String
    ) : LiveData<HttpResult<Any>>

    // 视频播放记录提交
    @Headers("Content-Type: application/json")
    @POST("${GATEWAY}course-server/mobile/course-item-record/video-add")
    fun postVideoProgress(
        @Body body: RequestBody
    ) : LiveData<HttpResult<Any>>
    // 获取课程id 相关的执照专业列表
    @GET("${GATEWAY}aopa-server/mobile/license/list-by-course")
    fun getLicenseList(
        @Query("courseId") courseId: String
    ) : LiveData<HttpResult<List<LicenseEntity>>>
    // 获取评论列表
    @GET("${GATEWAY}comment-server/mobile/comment/page")
    fun getCourseCommentsList(
        @Query("topicId") courseId: String,
        @Query("topicType") courseType: Int = 0,
        @Query("keywords") keywords: String? = null,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ) : LiveData<HttpResult<BaseResponseList<CommentEntity>>>
    // 提交评论
    @Headers("Content-Type: application/json")
    @POST("${GATEWAY}comment-server/mobile/comment")
    fun commitCourseComments(
        @Body body: RequestBody
    ) : LiveData<HttpResult<Any>>
    // 提交收藏 / 点赞
    @Headers("Content-Type: application/json")
    @POST("${GATEWAY}comment-server/mobile/collection")
    fun collectCourse(
        @Body body: RequestBody
    ) : LiveData<HttpResult<Any>>
    /**
     * Micro-course version of postVideoProgress, on the public micro-course path. It gets the same
     * JSON content type and the same untyped HttpResult reply. The caller builds the JSON
     * RequestBody. This method only sets the header and posts it.
     */
    @Headers("Content-Type: application/json")
    @POST("${GATEWAY}course-server/mobile/public/course/micro-course/video-add")
    fun postMicroVideoProgress(
        @Body body: RequestBody
    ) : LiveData<HttpResult<Any>>
    // 课程详情评价页 顶部数据接口
    @GET("${GATEWAY}comment-server/mobile/comment/getTopicCommentStatics")
    fun getCourseAppraiseDetail(
        @Query("topicId") courseId: String,
        @Query("topicType") courseType: Int = 0
    ) : LiveData<HttpResult<CourseAppraiseEntity>>
    // 执照列表
    @GET("${GATEWAY}college-server/mobile/tenant/resource")
    fun getAllLicenseAndMajor(): LiveData<HttpResult<LicenseAndMajorEntity>>
    // 获取微课详情
    @GET("${GATEWAY}course-server/mobile/public/course/micro-course/detail")
    fun getMicroCourseDetail(
        @Query("id") id: String?
    ) : LiveData<HttpResult<MicroCourse>>
    // 课程是否已经上架
    @GET("${GATEWAY}course-server/mobile/course/possible/buy")
    fun isCourseOn(
        @Query("id") id: String,
        @Query("clientType") clientType: Int? = null,
        @Query("tenantId") tenantId: String? = null
    ) : LiveData<HttpResult<Boolean>>
    // 课程内容
    @GET("${GATEWAY}course-server/mobile/course-item/detail")
    fun getCourseItemDetail(
        @Query("id") id: String
    ) : LiveData<HttpResult<CourseDetailEntity_Item>>

    /**
     * Uses the same course-item detail path and id query as getCourseItemDetail. The converter
     * reads the reply as SubjectChapterEntity instead of CourseDetailEntity_Item, so the caller
     * chooses the model by choosing the method.
     */
    @GET("${GATEWAY}course-server/mobile/course-item/detail")
    fun getCourseItemDetailForSubject(
        @Query("id") id: String
    ) : LiveData<HttpResult<SubjectChapterEntity>>
    // 推荐课程
    @GET("${GATEWAY}course-server/mobile/public/course/courseRecommendPage")
    fun getRecommendCourseList(
        @Query("courseCategoryId") orderBy: String?,
        @Query("keywords") keywords: String?,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ) : LiveData<HttpResult<BaseResponseList<CourseEntity>>>
    // 企业推荐课程
    @GET("${GATEWAY}course-server/mobile/course/tenant/recommend")
    fun getEnterpriseRecommendCourseList(
        @Query("courseCategoryId") orderBy: String,
        @Query("keywords") keywords: String,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ) : LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    // 公开课程
    @GET("${GATEWAY}course-server/mobile/public/course/page")
    fun getPublicCourseList(
        @Query("courseCategoryId") orderBy: String? = null,
        @Query("keywords") keywords: String?,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ) : LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    // 我的课程
    @GET("${GATEWAY}course-server/mobile/public/course/user-course")
    fun getMyCourseList(
        @Query("tenantId") orderBy: String? = null,
        @Query("courseCategoryId") type: String? = null,
        @Query("gradeId") classId: String? = null,
        @Query("licenseId") isLicense: String? = null,
        @Query("majorId") isMajor: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") currentPage: Int = 0,
        @Query("size") size: Int = 20
    ) : LiveData<HttpResult<BaseResponseList<CourseEntity>>>
    // 获取模拟飞行数据
    @GET("${GATEWAY}drone-manage-record/mobile/jd-pra-record/statistics/course-item")
    fun getSimulationRecordList(
        @Query("courseItemId") id: String
    ) : LiveData<HttpResult<SimulationRecordEntity>>

    //  培训记录

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}course-server/mobile/course-item-record/score")
    fun courseItemRecordScore(@Body body: RequestBody): LiveData<HttpResult<Boolean>>

    /**
     * The reply is a BaseChildResponseList that pairs TrainingRecordBean rows with
     * TrainingRecordExtData. All three arguments are nullable and have no defaults, so the caller
     * passes each one, and any null is left out. For example, (id, null, null) sends only
     * courseItemId, with no page or size.
     */
    @GET("${GATEWAY}course-server/mobile/course-item-record/score/dashboard")
    fun courseItemRecordScoreDashboard(@Query("courseItemId") courseItemId: String?,
                           @Query("page") page: Int?,
                           @Query("size") size: Int?
    ): LiveData<HttpResult<BaseChildResponseList<TrainingRecordBean, TrainingRecordExtData>>>
}
