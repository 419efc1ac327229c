/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, which Retrofit turns into a
 * runtime implementation. Each method pairs an HTTP verb and relative path with its query, path,
 * form or body arguments, and every response body is decoded into an HttpResult wrapper. Paged
 * endpoints return a BaseResponseList, or a BaseChildResponseList where the payload carries an
 * extra part, and take page and size queries. Methods return either LiveData or an RxJava
 * Observable. The Retrofit instance that builds this interface therefore needs call adapters for
 * both types, plus a converter that can decode HttpResult. Several endpoints are declared twice
 * with the same path and parameters but different return types, so callers can choose whichever
 * reactive style their screen uses.
 */
package com.jalnevel.module.home.http

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.CourseTableBean
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.MajorAndLicenseEntity
import com.jalnevel.module.common.bean.MajorEntity
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.bean.SocialCountVO
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.TenantBean
import com.jalnevel.module.common.bean.TenantDetailBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.home.adapter.EnrollmentLeadCountEntity
import com.jalnevel.module.home.adapter.EnrollmentLeadEntity
import com.jalnevel.module.home.bean.AppVersionPageBean
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.CollectQuestionStatisticsBean
import com.jalnevel.module.home.bean.CommissionCountEntity
import com.jalnevel.module.home.bean.CompanyAuditHistoryBean
import com.jalnevel.module.home.bean.CompanyDetailEntity
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.bean.EnterpriseHomeConfig
import com.jalnevel.module.home.bean.ErrorQuestionInfoBean
import com.jalnevel.module.home.bean.FreePackageEntity
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.bean.JoinOrgMyTenantBean
import com.jalnevel.module.home.bean.LicensePracticeDetailEntity
import com.jalnevel.module.home.bean.LicenseTaskListEntity
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.home.bean.MyOrgBean
import com.jalnevel.module.home.bean.MyOrgDetailsBean
import com.jalnevel.module.home.bean.PackageApplyRecordEntity
import com.jalnevel.module.home.bean.PackageStatisticsEntity
import com.jalnevel.module.home.bean.PostProgressBean
import com.jalnevel.module.home.bean.QuestionRecordBean
import com.jalnevel.module.home.bean.QuestionUserStatistic
import com.jalnevel.module.home.bean.QuickLinkBean
import com.jalnevel.module.home.bean.RegistrationRecordBean
import com.jalnevel.module.home.bean.ReportEntity
import com.jalnevel.module.home.bean.ReportMsg
import com.jalnevel.module.home.bean.SearchOrgEntity
import com.jalnevel.module.home.bean.TenantAndCoachBean
import com.jalnevel.module.home.bean.TrainHomePageBean
import com.jalnevel.module.home.bean.UcloudFlyRecordEntity
import com.jalnevel.module.home.bean.UcloudFlyStandardEntity
import com.jalnevel.module.home.bean.UcloudFlyTimeEntity
import com.jalnevel.module.home.bean.VersionUpdateEntity
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    /**
     * Interfaces cannot hold top-level constants, so the companion object holds the path prefix.
     * Because it is private, only the annotations inside this interface can use it.
     */
    companion object {
        private const val GATEWAY = ""
    }

    /**
     * 获取系统时间
     */
    @GET("study-task-server/mobile/system/time")
    fun systemTime(): LiveData<HttpResult<Long>>

    /**
     * 首页-获取banner
     */
    @GET("${GATEWAY}college-server/mobile/banner/bannerList")
    fun getBannerList(): Observable<HttpResult<MutableList<BannerBean>>>

    /**
     * 【企业端】获取banner
     */
    @GET("${GATEWAY}college-server/mobile/banner/tenant/list")
    fun getEnterpriseBannerList(): Observable<HttpResult<MutableList<BannerBean>>>

    /**
     * 首页-获取学生课程表
     */
    @GET("${GATEWAY}project-server/app/timetable/student")
    fun getStudentCourseTableData(
        @Query("beginDate") beginDate: String,
        @Query("endDate") endDate: String
    ): LiveData<HttpResult<List<CourseTableBean>>>

    /**
     * 首页-获取学生课程表
     */
    @GET("${GATEWAY}project-server/app/timetable/student")
    fun getStudentCourseTableData2(
        @Query("beginDate") beginDate: String,
        @Query("endDate") endDate: String
    ): Observable<HttpResult<List<CourseTableBean>>>

    /**
     * 首页-获取教练课程表
     */
    @GET("${GATEWAY}project-server/app/timetable/coach")
    fun getTeacherCourseTableData(
        @Query("beginDate") beginDate: String,
        @Query("endDate") endDate: String
    ): LiveData<HttpResult<List<CourseTableBean>>>

    /**
     * 首页-获取民航飞行机务时讯咨询
     */
    @GET("${GATEWAY}college-server/mobile/civil-aviation-notice/mobileHomePageCivilAviationNotice")
    fun mobileHomePageCivilAviationNotice(): Observable<HttpResult<AviationNoticeBean>>

    /**
     * 首页-获取民航飞行机务时讯咨询
     */
    @GET("${GATEWAY}college-server/mobile/civil-aviation-notice/mobileHomePageCivilAviationNotice")
    fun mobileHomePageCivilAviationNoticeV2(): LiveData<HttpResult<AviationNoticeBean>>

    /**
     * 企业端用户注册记录
     */
    @FormUrlEncoded
    @POST("${GATEWAY}college-server/mobile/tenant/user/registration/record")
    fun getRegistrationRecord(@FieldMap map: Map<String, String>): LiveData<HttpResult<RegistrationRecordBean>>

    /**
     * 企业端用户资料拉线索功能操作次数
     */
    @GET("${GATEWAY}college-server/mobile/tenant/clue/month/record")
    fun getEnrollmentLeadCount(@Query("tenantId") tenantId: String): LiveData<HttpResult<EnrollmentLeadCountEntity>>

    /**
     * 企业端用户资料拉线索列表
     */
    @GET("${GATEWAY}college-server/mobile/tenant/user/registration/record/page")
    fun getEnrollmentLeadList(
        @Query("tenantId") tenantId: String,
        @Query("addressCity") addressCity: String? = null,
        @Query("addressProvince") addressProvince: String? = null,
        @Query("status") status: Int? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<EnrollmentLeadEntity>>>

    /**
     * 企业端查询自己的机构
     */
    @GET("${GATEWAY}college-server/mobile/tenant/my/app")
    fun getMyOrgList(): LiveData<HttpResult<List<MyOrgBean>>>

    /**
     * 企业端查询自己的机构详情
     */
    @GET("${GATEWAY}college-server/mobile/tenant/my/tenant/detail")
    fun getMyOrgDetails(@Query("tenantId") tenantId: String): LiveData<HttpResult<MyOrgDetailsBean>>

    /**
     * 企业端查询推荐企业列表
     */
    @GET("${GATEWAY}college-server/mobile/tenant/recommended/rank")
    fun getTenantRankList(
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("type") type: Int? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int?,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<List<TenantBean>>>

    /**
     * 查询推荐机构列表
     */
    @GET("${GATEWAY}college-server/mobile/tenant/recommended/page")
    fun getRecommendTenantList(
        @Query("addressCity") addressCity: String? = null,
        @Query("addressProvince") addressProvince: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("keywords") keywords: String? = null,
        @Query("labelList") labelList: String? = null,
        @Query("orders[0].column") order: String = "",
        @Query("orders[0].asc") asc: Boolean = true,
        @Query("page") page: Int?,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<TenantBean>>>

    /**
     * 获取推荐的机构和教练
     */
    @GET("${GATEWAY}college-server/mobile/license-training/tenant/and/coach")
    fun getTenantAndCoach(
        @Query("addressProvince") addressProvince: String? = null,
        @Query("addressCity") addressCity: String? = null,
        @Query("latitude") latitude: Double = 0.0,
        @Query("longitude") longitude: Double = 0.0
    ): Observable<HttpResult<TenantAndCoachBean>>

    /**
     * 开放的教练接口
     * 推荐开放的教练列表
     */
    @GET("${GATEWAY}college-server/mobile/coach/recommended/open/list")
    fun getRecommendedOpenList(
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 10
    ): Observable<HttpResult<MutableList<ClassCoachEntity>>>

    /**
     * 开放的教练接口
     * 获取所有教练
     */
    @GET("${GATEWAY}college-server/mobile/coach/recommended/open/all")
    fun getAppointCoachList(
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<MutableList<ClassCoachEntity>>>

    /**
     * 查询教练信息
     */
    @GET("${GATEWAY}college-server/mobile/coach/page")
    fun getTenantCoachList(
        @Query("recommendStatus") recommendStatus: Int? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>>

    /**
     * 查询教练信息
     */
    @GET("${GATEWAY}college-server/mobile/coach/page")
    fun getTenantCoachList2(
        @Query("recommendStatus") recommendStatus: Int? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): Observable<HttpResult<BaseResponseList<ClassCoachEntity>>>

    /**
     * 历史预约记录
     */
    @GET("${GATEWAY}train-server/mobile/appointment/arrangement")
    fun getAppointmentList(
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<AppointmentDateEntity>>>

    /**
     * 无人机使用
     */
    @GET("drone-manage-record/app/ucloud/flytime")
    fun getUcloudFlyTime(@Query("id") studentId: String): LiveData<HttpResult<UcloudFlyTimeEntity>>

    /**
     * 无人机使用
     */
    @GET("drone-manage-record/app/ucloud/flytime/standard")
    fun getUcloudFlyStandard(@Query("uavType") uavType: Int): LiveData<HttpResult<MutableList<UcloudFlyStandardEntity>>>

    /**
     * 无人机使用
     */
    @GET("drone-manage-record/app/ucloud/flytime/item")
    fun getUcloudFlyRecord(
        @Query("id") studentId: String,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null
    ): LiveData<HttpResult<MutableList<UcloudFlyRecordEntity>>>

    /**
     * 查询推荐机构详情
     */
    @GET("${GATEWAY}college-server/mobile/tenant/recommended/detail")
    fun getRecommendTenantDetail(@Query("tenantId") tenantId: String): LiveData<HttpResult<TenantDetailBean>>

    /**
     * 获取我的套餐详情
     */
    @GET("${GATEWAY}mall-server/mobile/student-combo/detail")
    fun getPackageDetailForMine(@Query("id") id: String): LiveData<HttpResult<PackageDetailEntity>>

    /**
     * 获取套餐详情
     */
    @GET("${GATEWAY}mall-server/mobile/combo/detail")
    fun getPackageDetailForAll(
        @Query("id") id: String,
        @Query("clientType") clientType: Int,
        @Query("tenantId") tenantId: String? = null
    ): LiveData<HttpResult<PackageDetailEntity>>

    /**
     * 密码修改
     */
    @POST("${GATEWAY}user-server/user/mobile/pwd")
    @Headers("Content-Type: application/json")
    fun changePwd(@Body body: RequestBody): LiveData<HttpResult<EmptyBean>>

    /**
     * 切换角色
     */
    @POST("${GATEWAY}college-server/mobile/switch/role")
    @FormUrlEncoded
    fun switchRole(@FieldMap map: Map<String, String>): LiveData<HttpResult<LoginEntity>>

    /**
     * 获取我的证照
     */
    @GET("${GATEWAY}aopa-server/mobile/license/my-license")
    fun getMyLicense(): Observable<HttpResult<MutableList<LicenseEntity>>>

    /**
     * 获取错题列表数据
     */
    @GET("${GATEWAY}study-task-server/mobile/error-question/getErrorQuestionStatistics")
    fun getErrorQuestionStatistics(
        @Query("tenantId") tenantId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): Observable<HttpResult<BaseResponseList<CollectQuestionStatisticsBean>>>

    /**
     * 获取错题列表数据
     */
    @GET("${GATEWAY}study-task-server/mobile/error-question/getErrorQuestionStatistics")
    fun getErrorQuestionStatistics2(
        @Query("tenantId") tenantId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<CollectQuestionStatisticsBean>>>

    /**
     * 获取错题信息
     */
    @GET("${GATEWAY}study-task-server/mobile/error-question/getErrorQuestionInfo")
    fun getErrorQuestionInfo(@Query("tenantId") tenantId: String?): Observable<HttpResult<ErrorQuestionInfoBean>>

    /**
     * 设置错题本状态
     */
    @POST("${GATEWAY}study-task-server/mobile/error-question/setErrorQuestionConfig")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun setErrorQuestionConfig(@Body body: RequestBody): LiveData<HttpResult<EmptyBean>>

    /**
     * 获取收藏题信息
     */
    @GET("${GATEWAY}collect-question/getCollectQuestionInfo")
    fun getCollectQuestionInfo(): Observable<HttpResult<ErrorQuestionInfoBean>>

    /**
     * 获取收藏题列表数据
     */
    @GET("${GATEWAY}comment-server/mobile/collection/getQuestionCollectStatistics")
    fun getCollectQuestionStatistics(
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): Observable<HttpResult<BaseResponseList<BaseChildResponseList<CollectQuestionStatisticsBean, Int>>>>

    /**
     * 获取收藏题列表数据
     */
    @GET("${GATEWAY}comment-server/mobile/collection/getQuestionCollectStatistics")
    fun getCollectQuestionStatistics2(
        @Query("tenantId") tenantId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseChildResponseList<CollectQuestionStatisticsBean, Int>>>

    /**
     * 查询未购买的套餐
     */
    @GET("${GATEWAY}mall-server/mobile/combo/page")
    fun getPackageList(
        @Query("comboItemType") comboItemType: Int? = null,
        @Query("businessId") businessId: String? = null,
        @Query("startAmount") startAmount: Int? = null,
        @Query("endAmount") endAmount: Int? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20,
        @Query("platform") platform: Int? = null
    ): LiveData<HttpResult<BaseResponseList<PackageEntity>>>

    /**
     * 获取学生套餐记录统计
     */
    @GET("/${GATEWAY}mall-server/mobile/student-combo/statistic/used")
    fun getPackageStatistic(): LiveData<HttpResult<MutableList<PackageStatisticsEntity>>>

    /**
     * 获取学生角色的套餐
     */
    @GET("${GATEWAY}mall-server/mobile/student-combo/student/page")
    fun getMyStudentRolePackage(
        @Query("comboItemType") comboItemType: Int? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<PackageEntity>>>

    /**
     * 获取用户角色的套餐
     */
    @GET("${GATEWAY}mall-server/mobile/student-combo/user/page")
    fun getMyUserRolePackage(
        @Query("comboItemType") comboItemType: Int? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<PackageEntity>>>

    /**
     * 获取我的套餐申请记录
     */
    @GET("${GATEWAY}mall-server/mobile/combo/auditing/page")
    fun getMyPackageApplyRecord(
        @Query("comboItemType") comboItemType: Int? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<PackageApplyRecordEntity>>>

    /**
     * 招贤纳士状态改变
     */
    @POST("${GATEWAY}college-server/mobile/recruitment/status")
    @Headers("Content-Type: application/json")
    fun changeHireStatus(@Body body: RequestBody): LiveData<HttpResult<EmptyBean>>

    /**
     * 招贤纳士审核撤销
     */
    @PUT("${GATEWAY}college-server/mobile/recruitment/audit/undo")
    @FormUrlEncoded
    fun revokeHireCheck(@FieldMap map: Map<String, String>): LiveData<HttpResult<EmptyBean>>

    /**
     * 删除招聘
     */
    @DELETE("${GATEWAY}college-server/mobile/recruitment/{id}")
    fun deleteHire(@Path("id") id: String): LiveData<HttpResult<EmptyBean>>

    /**
     * 获取我的考试版块科目列表
     */
    @GET("${GATEWAY}college-server/mobile/major/my")
    fun getMyMajorList(): LiveData<HttpResult<MutableList<MajorEntity>>>

    /**
     * 获取我的证照板块列表
     */
    @GET("${GATEWAY}aopa-server/mobile/license/my-license")
    fun getMyLicenseList(
        @Query("licenseCategoryId") licenseCategoryId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("status") status: String? = null
    ): LiveData<HttpResult<MutableList<LicenseEntity>>>

    /**
     * 查询我的收藏
     */
    @GET("${GATEWAY}comment-server/mobile/collection/getCourseCollectPage")
    fun getMyCollectedCourse(
        @Query("keywords") keywords: String? = null,
        @Query("tenantId") tenantId: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * 获取科目详情
     */
    @GET("${GATEWAY}college-server/mobile/major/detail")
    fun getMajorDetail(@Query("majorId") majorId: String): LiveData<HttpResult<MajorEntity>>

    /**
     * 获取所有科目
     */
    @GET("${GATEWAY}college-server/mobile/major")
    fun getAllMajorList(
        @Query("categoryId") categoryId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("keywords") keywords: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<MajorEntity>>>

    /**
     * 获取所有证照
     */
    @GET("${GATEWAY}aopa-server/mobile/license/page")
    fun getAllLicenseList(
        @Query("gradeId") gradeId: String? = null,
        @Query("createBy") createBy: String? = null,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null,
        @Query("hasTrain") hasTrain: String? = null,
        @Query("licenseCategoryId") licenseCategoryId: String? = null,
        @Query("timeOrder") timeOrder: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<LicenseEntity>>>

    /**
     * 获取手机端所有证照信息
     */
    @GET("${GATEWAY}aopa-server/mobile/license/license-list")
    fun getLicenseTaskList(
        @Query("licenseId") licenseId: String? = null,
        @Query("licenseType") licenseType: String? = null
    ): LiveData<HttpResult<LicenseTaskListEntity>>

    /**
     * 获取模拟考试信息
     */
    @GET("${GATEWAY}study-task-server/mobile/mock-exam/userMockExamInfo")
    fun userMockExamInfo(): LiveData<HttpResult<QuestionRecordBean>>

    /**
     * 获取公开课
     */
    @GET("${GATEWAY}course-server/mobile/public/course/page")
    fun getPublicCourseList(
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): Observable<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * 获取公开课
     */
    @GET("${GATEWAY}course-server/mobile/public/course/page")
    fun getPublicCourseList2(
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * 注销用户
     */
    @POST("${GATEWAY}user-server/user/mobile/invalid")
    @FormUrlEncoded
    fun logout(@FieldMap map: Map<String, String>): LiveData<HttpResult<Any>>

    /**
     * 修改用户信息
     */
    @POST("${GATEWAY}user-server/user/mobile/msg")
    @Headers("Content-Type: application/json")
    fun editUserInfo(@Body body: RequestBody): LiveData<HttpResult<EmptyBean>>

    /**
     * 重置考试
     */
    @POST("${GATEWAY}study-task-server/mobile/exam/student/reset")
    @FormUrlEncoded
    fun resetLicenseExam(@FieldMap map: Map<String, String>): LiveData<HttpResult<Any>>

    /**
     * 获取培训体系信息
     */
    @GET("${GATEWAY}college-server/mobile/license-training/home-page")
    fun getLicenseTrainHomePage2(): LiveData<HttpResult<TrainHomePageBean>>

    /**
     * 获取培训体系信息
     */
    @GET("${GATEWAY}college-server/mobile/license-training/home-page")
    fun getLicenseTrainHomePage(): Observable<HttpResult<TrainHomePageBean>>

    /**
     * 获取金刚位配置信息
     */
    @GET("${GATEWAY}college-server/mobile/quick-link/list")
    fun getQuickLinkList(): Observable<HttpResult<MutableList<QuickLinkBean>>>

    /**
     * 【企业端】获取金刚位配置信息
     */
    @GET("${GATEWAY}college-server/mobile/quick-link/tenant/list")
    fun getEnterpriseQuickLinkList(): Observable<HttpResult<MutableList<QuickLinkBean>>>

    /**
     * 【企业端专用】
     * 获取配置信息
     */
    @GET("${GATEWAY}college-server/mobile/tenant/mobile/configs")
    fun getEnterpriseHomeConfig(): Observable<HttpResult<MutableList<EnterpriseHomeConfig>>>

    /**
     * 【企业端】获取推荐套餐
     */
    @GET("${GATEWAY}mall-server/mobile/combo/tenant/recommend")
    fun getPackageList2(
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): Observable<HttpResult<BaseResponseList<PackageEntity>>>

    /**
     * 获取平台推荐套餐
     */
    @GET("${GATEWAY}mall-server/mobile/combo/recommend")
    fun getPlatformPackageList2(
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): Observable<HttpResult<BaseResponseList<PackageEntity>>>

    /**
     * 获取推荐套餐
     */
    @GET("${GATEWAY}mall-server/mobile/combo/recommend")
    fun getPlatformPackageList(
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<PackageEntity>>>

    /**
     * 获取动态消息数量
     */
    @GET("${GATEWAY}comment-server/mobile/moment/social-count")
    fun getPostMsgNum(): LiveData<HttpResult<SocialCountVO>>

    /**
     * 领取免费套餐
     */
    @POST("${GATEWAY}mall-server/mobile/combo/{id}/receive/branch-campus")
    @FormUrlEncoded
    fun receiveFreePackage(
        @Path("id") id: String,
        @FieldMap map: Map<String, String>
    ): LiveData<HttpResult<Any>>

    /**
     * 获取套餐领取列表
     */
    @GET("${GATEWAY}mall-server/mobile/combo/user/receive/list")
    fun getFreePackageList(@Query("comboId") id: String): LiveData<HttpResult<MutableList<FreePackageEntity>>>

    /**
     * 套餐领取
     */
    @POST("${GATEWAY}mall-server/mobile/combo/user/receive")
    @Headers("Content-Type: application/json")
    fun receiveTenantPackage(@Body body: RequestBody): LiveData<HttpResult<Any>>

    /**
     * 【企业端】获取教练排行
     */
    @GET("${GATEWAY}college-server/mobile/coach/tenant/recommended/rank")
    fun getCoachRankList(
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>>

    /**
     * 【企业端】获取所有课程
     */
    @GET("${GATEWAY}course-server/mobile/course/tenant/all-course")
    fun getEnterpriseAllCourseList(
        @Query("courseCategoryId") courseCategoryId: String? = null,
        @Query("licenseId") licenseId: String? = null,
        @Query("majorId") majorId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): Observable<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * 【企业端】获取推荐课程
     */
    @GET("${GATEWAY}course-server/mobile/course/tenant/recommend")
    fun getEnterpriseRecommendCourseList(
        @Query("courseCategoryId") courseCategoryId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 5
    ): Observable<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * 获取推荐公开课
     */
    @GET("${GATEWAY}course-server/mobile/public/course/courseRecommendPage")
    fun getRecommendCourseList(
        @Query("courseCategoryId") courseCategoryId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 5
    ): Observable<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * 获取所有课程
     */
    @GET("${GATEWAY}course-server/mobile/course/all-course")
    fun getAllCourseList(
        @Query("courseCategoryId") courseCategoryId: String? = null,
        @Query("licenseId") licenseId: String? = null,
        @Query("majorId") majorId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 6
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * 获取所有课程
     */
    @GET("${GATEWAY}course-server/mobile/course/all-course")
    fun getAllCourseList2(
        @Query("courseCategoryId") courseCategoryId: String? = null,
        @Query("licenseId") licenseId: String? = null,
        @Query("majorId") majorId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 6
    ): Observable<HttpResult<BaseResponseList<CourseEntity>>>

    /**
     * 【企业端】获取推荐证照
     */
    @GET("${GATEWAY}aopa-server/mobile/license/tenant/recommend")
    fun getAllLicenseList2(
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): Observable<HttpResult<BaseResponseList<LicenseEntity>>>

    /**
     * 【企业端】上次随机测试情况
     */
    @GET("${GATEWAY}study-task-server/mobile/tenant/random-test/getLastRandomTest")
    fun getEnterpriseLastRandomTest(@Query("categoryId") categoryId: String): LiveData<HttpResult<MockExamInfoBean>>

    /**
     * 【企业端】获取随机试题预信息
     */
    @GET("${GATEWAY}study-task-server/mobile/tenant/random-test/random-pre-test-info")
    fun getEnterpriseRandomPreTestInfo(@Query("categoryId") id: String): LiveData<HttpResult<RandomPreTestInfoBean>>

    /**
     * 【企业端】获取分类（分类不只是知识点分类）
     */
    @GET("${GATEWAY}study-task-server/mobile/tenant/KnowledgePoint/category")
    fun getEnterpriseKnowledgePointCategory(): LiveData<HttpResult<MutableList<PointCategoryBean>>>

    /**
     * 【企业端】知识点详情
     */
    @GET("${GATEWAY}study-task-server/mobile/tenant/KnowledgePoint/page")
    fun getEnterpriseKnowledgePointExercisePage(
        @Query("knowledgePointCategoryId") knowledgePointCategoryId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>>

    /**
     * 民航飞行/机务时讯【模糊查询】
     */
    @GET("${GATEWAY}college-server/mobile/civil-aviation-notice/mobileCivilAviationNoticePage")
    fun mobileCivilAviationNoticePage(
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<AviationNoticeBean>>>

    /**
     * 【企业端】获取民航时讯
     */
    @GET("${GATEWAY}college-server/mobile/civil-aviation-notice/tenant/current")
    fun getEnterpriseMobileHomePageCivilAviationNotice(): Observable<HttpResult<AviationNoticeBean>>

    /**
     * 【企业端】民航飞行/机务时讯【模糊查询】
     */
    @GET("${GATEWAY}college-server/mobile/civil-aviation-notice/tenant/page")
    fun enterpriseMobileCivilAviationNoticePage(
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<AviationNoticeBean>>>

    /**
     * 上次随机测试情况
     */
    @GET("${GATEWAY}study-task-server/mobile/random-test/getLastRandomTest")
    fun getLastRandomTest(@Query("categoryId") categoryId: String): LiveData<HttpResult<MockExamInfoBean>>

    /**
     * 获取随机试题预信息
     */
    @GET("${GATEWAY}study-task-server/mobile/random-test/random-pre-test-info")
    fun getRandomPreTestInfo(@Query("categoryId") id: String): LiveData<HttpResult<RandomPreTestInfoBean>>

    /**
     * 获取分类（分类不只是知识点分类）
     */
    @GET("${GATEWAY}study-task-server/mobile/knowledge-point-category")
    fun getKnowledgePointCategory(): LiveData<HttpResult<MutableList<PointCategoryBean>>>

    /**
     * 知识点详情
     */
    @GET("${GATEWAY}study-task-server/mobile/knowledge-point-exercise/knowledgePointExercisePage")
    fun knowledgePointExercisePage(
        @Query("knowledgePointCategoryId") knowledgePointCategoryId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<KnowledgePointExerciseListBean>>>

    /**
     * 知识点详情
     */
    @GET("${GATEWAY}study-task-server/mobile/knowledge-point-exercise/knowledgePointExercisePage")
    fun knowledgePointExercisePageV2(
        @Query("knowledgePointCategoryId") knowledgePointCategoryId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>>

    /**
     * 获取C端所有套餐
     */
    @GET("${GATEWAY}mall-server/mobile/combo/homepage/page")
    fun getC_ClientPackageList(
        @Query("addressProvince") addressProvince: String? = null,
        @Query("addressCity") addressCity: String? = null,
        @Query("addressCounty") addressCounty: String? = null,
        @Query("comboItemType") comboItemType: Int? = null,
        @Query("businessId") businessId: String? = null,
        @Query("startAmount") startAmount: Int? = null,
        @Query("endAmount") endAmount: Int? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<PackageEntity>>>

    /**
     * 保存证照头像
     */
    @POST("${GATEWAY}aopa-server/mobile/license/save-img-license")
    @Headers("Content-Type: application/json")
    fun editLicenseHead(@Body body: RequestBody): LiveData<HttpResult<Boolean>>

    /**
     * 检查过期时间
     */
    @GET("${GATEWAY}college-server/mobile/student/ucloud/status")
    fun checkUcloudExpire(): LiveData<HttpResult<Boolean>>

    /**
     * 检查套餐次数
     */
    @GET("${GATEWAY}college-server/mobile/ucloud-account-combo")
    fun checkUcloudComboCount(): LiveData<HttpResult<Boolean>>

    /**
     * 获取教练等级
     */
    @GET("${GATEWAY}college-server/mobile/coach/grade")
    fun coachGrade(@Query("isValid") isValid: Boolean): LiveData<HttpResult<MutableList<CoachGradeBean>>>

    /**
     * 无人机云套餐续费
     */
    @POST("${GATEWAY}college-server/mobile/student/ucloud/sync/continue")
    fun renewUcloudPackage(): LiveData<HttpResult<Any>>

    /**
     * 添加刷题倒计时
     */
    @POST("${GATEWAY}study-task-server/mobile/brush-question/countdown")
    @FormUrlEncoded
    fun addCountDown(@FieldMap map: Map<String, Long>): LiveData<HttpResult<KnowledgePointCountDownBean>>

    /**
     * 【企业端】添加刷题倒计时
     */
    @POST("${GATEWAY}study-task-server/mobile/tenant/brush-question/countdown")
    @FormUrlEncoded
    fun addEnterpriseCountDown(@FieldMap map: Map<String, Long>): LiveData<HttpResult<KnowledgePointCountDownBean>>

    /**
     * 提交模考试卷
     */
    @POST("${GATEWAY}study-task-server/mobile/mock-exam/submitMockExam")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun submitMockExam(@Body body: RequestBody): LiveData<HttpResult<EmptyBean>>

    /**
     * 教练同步UCloud
     */
    @POST("${GATEWAY}college-server/mobile/coach/ucloud/sync")
    @Headers("Content-Type: application/json")
    fun coachUCloudSync(@Body body: RequestBody): LiveData<HttpResult<Boolean>>

    /**
     * 切换机构
     */
    @PUT("${GATEWAY}college-server/mobile/tenant/switch")
    @FormUrlEncoded
    fun switchTenant(@FieldMap map: Map<String, String>): LiveData<HttpResult<SwitchTenantsBean>>

    /**
     * 用户拥有的某个证照的考试信息
     */
    @GET("${GATEWAY}study-task-server/mobile/exam/student/license/auth")
    fun getLicenseExamDetail(@Query("licenseId") licenseId: String? = null): LiveData<HttpResult<LicensePracticeDetailEntity>>

    /**
     * 应用版本控制页面列表
     */
    @GET("${GATEWAY}tta-version-server/mobile/app-version/page")
    fun getAppVersionPage(
        @Query("type") type: Int,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<AppVersionPageBean>>>

    /**
     * 版本更新接口
     */
    @GET("${GATEWAY}tta-version-server/mobile/app-version/tta-control")
    fun appVersion(
        @Query("versionCode") versionCode: Int,
        @Query("type") type: Int
    ): LiveData<HttpResult<VersionUpdateEntity>>

    /**
     * 我的随机测试记录
     */
    @GET("${GATEWAY}study-task-server/mobile/random-test/myRandomTest")
    fun getMyRandomTest(): LiveData<HttpResult<QuestionRecordBean>>

    /**
     * 个人中心统计页用户做题情况
     */
    @GET("${GATEWAY}study-task-server/mobile/brush-question/user/statistic")
    fun getBrushQuestionUserStatistic(@Query("categoryId") categoryId: String? = null): Observable<HttpResult<QuestionUserStatistic>>

    /**
     * 保存入驻机构申请缓存
     */
    @POST("${GATEWAY}college-server/mobile/onboarding/user/cache")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun addJoinOrgCache(@Body body: RequestBody): Observable<HttpResult<JoinOrgBean>>

    /**
     * 获取入驻机构申请缓存
     */
    @GET("${GATEWAY}college-server/mobile/onboarding/user/cache")
    fun getJoinOrgCache(): LiveData<HttpResult<JoinOrgBean>>

    /**
     * UCloud注册
     */
    @POST("${GATEWAY}college-server/mobile/ucloud/register")
    @Headers("Content-Type: application/json")
    fun uCloudRegister(@Body body: RequestBody): LiveData<HttpResult<UCloudCheckBean2>>

    /**
     * 学生同步UCloud
     */
    @POST("${GATEWAY}college-server/mobile/student/ucloud/sync")
    @Headers("Content-Type: application/json")
    fun studentUCloudSync(@Body body: RequestBody): LiveData<HttpResult<Boolean>>

    /**
     * 保存培训类型选择
     */
    @POST("${GATEWAY}college-server/mobile/license-training/select/type/save")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun selectTypeSave(@Body body: RequestBody): LiveData<HttpResult<EmptyBean>>

    /**
     * 查看这个用户当前有没有机构
     */
    @GET("${GATEWAY}college-server/mobile/onboarding/my/tenant")
    fun getOrgList(): LiveData<HttpResult<List<JoinOrgMyTenantBean>>>

    /**
     * 查看这个用户当前加入的机构
     */
    @GET("${GATEWAY}college-server/mobile/onboarding/my/tenant")
    fun getJoinTenant(): LiveData<HttpResult<List<JoinOrgMyTenantBean>>>

    /**
     * 查看入驻申请记录
     */
    @GET("${GATEWAY}college-server/mobile/onboarding/history")
    fun getJoinHistory(): LiveData<HttpResult<List<JoinOrgBean>>>

    /**
     * 查看入驻申请的审核信息
     */
    @GET("${GATEWAY}college-server/mobile/onboarding/my")
    fun getJoinProgress(): LiveData<HttpResult<JoinOrgBean>>

    /**
     * 查看入驻申请详情
     */
    @GET("${GATEWAY}college-server/mobile/onboarding/one")
    fun getJoinTenantDetails(@Query("id") id: String? = null): LiveData<HttpResult<JoinOrgBean>>

    /**
     * 查看现有机构
     */
    @GET("${GATEWAY}college-server/mobile/onboarding/exist/tenant")
    fun getExistTenantDetails(@Query("id") id: String? = null): LiveData<HttpResult<JoinOrgBean>>

    /**
     * 查看现在的公司有哪些
     */
    @GET("${GATEWAY}college-server/mobile/company/my")
    fun getHireCompanyList(): LiveData<HttpResult<List<CompanySettleBean>>>

    /**
     * 查看公司申请状态
     */
    @GET("${GATEWAY}college-server/mobile/company/audit/one")
    fun getExistCompanySettleDetails(@Query("id") id: String? = null): LiveData<HttpResult<CompanySettleBean>>

    /**
     * 查看该公司历史
     */
    @GET("${GATEWAY}college-server/mobile/company/audit/history")
    fun getCompanyAuditHistory(@Query("tenantId") tenantId: String? = null): LiveData<HttpResult<List<CompanyAuditHistoryBean>>>

    /**
     * 申请入驻机构
     */
    @POST("${GATEWAY}college-server/mobile/onboarding")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun joinOrg(@Body body: RequestBody): Observable<HttpResult<JoinOrgBean>>

    /**
     * 公司入驻申请
     */
    @POST("${GATEWAY}college-server/mobile/company/audit/create")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun companySettle(@Body body: RequestBody): Observable<HttpResult<CompanySettleBean>>

    /**
     * 匹配机构
     */
    @GET("${GATEWAY}college-server/mobile/onboarding/tenant/search")
    fun searchOrg(@Query("key") key: String? = null): LiveData<HttpResult<List<SearchOrgEntity>>>

    /**
     * 查看招贤纳士列表
     */
    @POST("${GATEWAY}college-server/mobile/recruitment/page")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun getHireList(@Body body: RequestBody): LiveData<HttpResult<BaseResponseList<HireInfoDetailsBean>>>

    /**
     * 查看招贤纳士详情
     */
    @GET("${GATEWAY}college-server/mobile/recruitment/one")
    fun getHireInfoDetails(@Query("id") id: String? = null): LiveData<HttpResult<HireInfoDetailsBean>>

    /**
     * 查看招贤纳士详情
     */
    @GET("${GATEWAY}college-server/mobile/recruitment/one")
    fun getHireInfoDetailsV2(@Query("id") id: String? = null): LiveData<HttpResult<HireInfoDetailsBean>>

    /**
     * 查看审核详情
     */
    @GET("${GATEWAY}college-server/mobile/recruitment/one/audit/detail")
    fun getPostProgressDetails(@Query("id") id: String? = null): LiveData<HttpResult<PostProgressBean>>

    /**
     * 举报列表
     */
    @GET("${GATEWAY}college-server/mobile/complaints/page")
    fun getHireInfoReportPageList(
        @Query("type") type: Int = 0,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20,
        @Query("orders[0].asc") result: Boolean = false,
        @Query("orders[0].column") order: String = "createTime"
    ): LiveData<HttpResult<BaseResponseList<ReportEntity>>>

    /**
     * 举报详情
     */
    @GET("${GATEWAY}college-server/mobile/complaints/one")
    fun getReportHireInfoDetail(@Query("id") id: String): LiveData<HttpResult<ReportEntity>>

    /**
     * 意见反馈列表
     */
    @GET("${GATEWAY}comment-server/mobile/feedback/page")
    fun getAdviceReportPageList(
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20,
        @Query("orders[0].asc") result: Boolean = false,
        @Query("orders[0].column") order: String = "createTime"
    ): LiveData<HttpResult<BaseResponseList<ReportEntity>>>

    /**
     * 意见反馈详情
     */
    @GET("${GATEWAY}comment-server/mobile/feedback/{id}")
    fun getReportAdviceDetail(@Path("id") id: String): LiveData<HttpResult<List<ReportMsg>>>

    /**
     * 提交意见反馈
     */
    @POST("${GATEWAY}comment-server/mobile/feedback")
    @Headers("Content-Type: application/json")
    fun reportAdvice(@Body body: RequestBody): LiveData<HttpResult<Any>>

    /**
     * 回复意见反馈
     */
    @POST("${GATEWAY}comment-server/mobile/feedback/{id}/user/reply")
    @Headers("Content-Type: application/json")
    fun replyReportAdvice(
        @Path("id") id: String,
        @Body body: RequestBody
    ): LiveData<HttpResult<Any>>

    /**
     * 举报招贤纳士
     */
    @POST("${GATEWAY}college-server/mobile/complaints")
    @Headers("Content-Type: application/json")
    fun reportHireInfo(@Body body: RequestBody): LiveData<HttpResult<Any>>

    /**
     * 添加自己招贤纳士
     */
    @POST("${GATEWAY}college-server/mobile/recruitment/add")
    @Headers("Content-Type: application/json")
    fun recruitmentAdd(@Body body: RequestBody): LiveData<HttpResult<String>>

    /**
     * 更新自己招贤纳士
     */
    @PUT("${GATEWAY}college-server/mobile/recruitment/update")
    fun recruitmentUpdate(@Body body: RequestBody): LiveData<HttpResult<String>>

    /**
     * 获取培训类型选择
     */
    @GET("${GATEWAY}college-server/mobile/license-training/select/type")
    fun getLicenseTrainType(): LiveData<HttpResult<LicenseTrainTypeBean>>

    /**
     * 设置默认收货地址
     */
    @PUT("${GATEWAY}mall-server/mobile/user-shipping-address/{id}/default")
    @FormUrlEncoded
    fun updateDefaultAddress(@Path("id") id: String?, @FieldMap map: Map<String, String>): LiveData<HttpResult<Any>>

    /**
     * 添加收货地址
     */
    @POST("${GATEWAY}mall-server/mobile/user-shipping-address")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun addShippingAddress(@Body body: RequestBody): LiveData<HttpResult<EmptyBean>>

    /**
     * 更新收货地址
     */
    @PUT("${GATEWAY}mall-server/mobile/user-shipping-address")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun updateShippingAddress(@Body body: RequestBody): LiveData<HttpResult<EmptyBean>>

    /**
     * 删除收货地址
     */
    @DELETE("${GATEWAY}mall-server/mobile/user-shipping-address/{id}")
    fun deleteAddress(@Path("id") id: String?): LiveData<HttpResult<Any>>

    /**
     * 获取公司入驻申请缓存
     */
    @GET("${GATEWAY}college-server/mobile/company/user/cache")
    fun getCompanySettleCache(@Query("tenantId") id: String? = null): LiveData<HttpResult<CompanySettleBean>>

    /**
     * 保存公司入驻申请缓存
     */
    @POST("${GATEWAY}college-server/mobile/company/user/cache")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun companySettleCache(@Body body: RequestBody): Observable<HttpResult<CompanySettleBean>>

    /**
     * 取消企业申请
     */
    @DELETE("${GATEWAY}college-server/mobile/company/audit/record/cancel")
    fun cancelChangeCompany(@Query("id") id: String?): LiveData<HttpResult<String>>

    /**
     * 撤销公司变更
     */
    @DELETE("${GATEWAY}college-server/mobile/company/audit/record/{id}")
    fun undoChangeCompany(@Path("id") id: String?): LiveData<HttpResult<String>>

    /**
     * 证书详情
     */
    @GET("${GATEWAY}aopa-server/mobile/license/detail")
    fun getLicenseDetail(@Query("id") id: String? = null): LiveData<HttpResult<LicenseEntity>>

    /**
     * 获取公司详情
     */
    @GET("${GATEWAY}college-server/mobile/company/detail")
    fun getCompanyDetail(@Query("id") id: String): LiveData<HttpResult<CompanyDetailEntity>>

    /**
     * 查询我的佣金统计
     */
    @GET("${GATEWAY}college-server/mobile/user-commission/myCommissionStatics")
    fun getMyCommissionCount(): LiveData<HttpResult<CommissionCountEntity>>

    /**
     * 获取我的证照和科目
     */
    @GET("${GATEWAY}college-server/mobile/student/resource")
    fun getMyLicenseAndMajorData2(): Observable<HttpResult<MutableList<MajorAndLicenseEntity>>>

    /**
     * 获取我的证照和科目
     */
    @GET("${GATEWAY}college-server/mobile/student/resource")
    fun getMyLicenseAndMajorData(): LiveData<HttpResult<MutableList<MajorAndLicenseEntity>>>
}
