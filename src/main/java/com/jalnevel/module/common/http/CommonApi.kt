/*
 * Declares the Retrofit HTTP endpoints used across the app: profile and tenant data, lesson
 * booking, classes, drones, study tasks and exams, courses, the comment square, notices, payment
 * configuration and shipping addresses, plus base URL constants in the companion. Retrofit builds
 * each request from a method's annotations: the verb annotation gives the method and path, and
 * @Query, @Path, @Body, @FieldMap and @Header parameters fill in the rest. The return type decides
 * how the response arrives: most methods return LiveData of HttpResult, eight return an RxJava
 * Observable, and the three file-transfer methods return a plain Call. Several endpoints are
 * declared twice with the same path, differing only in return type. The interface keeps no state,
 * so each call issues one independent request.
 */
package com.jalnevel.module.common.http

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.AppointLicenseEntity
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.CoachLabelEntity
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.DecoderBean
import com.jalnevel.module.common.bean.ExamDraftBean
import com.jalnevel.module.common.bean.ExtDataBean
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.LicensePersonalFileEntity
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.PaymentAmountConfigBean
import com.jalnevel.module.common.bean.PersonalFileEntity
import com.jalnevel.module.common.bean.PostAppointmentBody
import com.jalnevel.module.common.bean.PostLicensePersonalFile
import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.bean.QrCodeEntity
import com.jalnevel.module.common.bean.RepairRandomTriggerBean
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.RichTextEntity
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.bean.TemporaryStudentEntity
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.UCloudCheckBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.bean.UavBindResultEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.bean.UserAddressEntity
import com.jalnevel.module.common.bean.UserInfoEntity
import com.jalnevel.module.common.bean.WalletEntity
import com.jalnevel.module.lib_base.bean.QiNiuFileEntity
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The suppression only quiets IDE spelling checks on identifiers and paths and has no runtime
 * effect. Callers get an implementation by passing this interface to Retrofit.create. That
 * Retrofit instance needs an RxJava 2 call adapter for the Observable methods and a LiveData call
 * adapter for the LiveData methods; methods returning Call need no adapter. Kotlin default
 * arguments are filled in at the call site before Retrofit sees the call, so a defaulted parameter
 * is still sent as a query value.
 */
@Suppress("SpellCheckingInspection")
interface CommonApi {

    @GET("qiniu/upload")
    fun uploadFile(
        @Query("mimeType") mimeType: String,
        @Query("appName") appName: String,
        @Query("isPrivate") isPrivate: Int?,
    ): Observable<HttpResult<QiNiuFileEntity?>>

    @GET
    @Streaming
    fun download(@Url url: String): Call<ResponseBody>

    /**
     * 从指定的文件位置开始下载,支持断点续传
     */
    @Streaming
    @GET
    fun downloadV2(
        @Url fileUrl: String,
        @Header("Range") range: String
    ): Call<ResponseBody>

    /**
     * 获取文件输出流信息
     */
    @HEAD
    fun getFileInfo(
        @Url url: String
    ): Call<Void>

    /** 上传用户所有信息数据统计 */
    @Headers("Content-Type: application/json")
    @POST("data-center/mobile/user/data/collection")
    fun userDataCollect(@Body route: RequestBody): Observable<HttpResult<EmptyBean?>>

    //===================================================个人信息===============================================================

    /**
     * 获取用户信息
     */
    @GET("user-server/user/mobile/msg")
    fun getUserInfo(): LiveData<HttpResult<UserInfoEntity?>>

    /**
     * 获取学员信息
     */
    @GET("college-server/mobile/student")
    fun getStudentInfo(): LiveData<HttpResult<StudentInfoEntity?>>

    /** 我的钱包 */
    @GET("college-server/mobile/user/purse")
    fun getMyWallet(): LiveData<HttpResult<WalletEntity?>>

    /** 学员考驾照档案申请 */
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/student/certificate/singUp")
    fun applyLicense(@Body body: PostLicensePersonalFile): LiveData<HttpResult<Any?>>

    /** 查看个人档案 */
    @GET("college-server/mobile/user-archives")
    fun getPersonalFile(): LiveData<HttpResult<PersonalFileEntity?>>

    /**
     * 该学校是否开启学员证件上传
     */
    @GET("college-server/mobile/student/ucloud/check")
    fun studentUCloudCheck(): LiveData<HttpResult<UCloudCheckBean?>>

    /** 教练优云端证件检查 */
    @GET("/college-server/mobile/coach/ucloud/check")
    fun coachUCloudCheck(): LiveData<HttpResult<UCloudCheckBean?>>

    /** 优云端实名认证检查 */
    @GET("/college-server/mobile/ucloud/check")
    fun uCloudCheck(): LiveData<HttpResult<UCloudCheckBean2?>>

    /** 机构意向报名 */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("college-server/mobile/tenant/collection/registration/info")
    fun postOrgWantInfo(@Body body: RequestBody): LiveData<HttpResult<String?>>

    /** 我的关注组织列表 */
    @GET("college-server/mobile/tenant/my-tenants")
    fun myTenants(): LiveData<HttpResult<List<TenantsBean>>>

    /**
     * A form-encoded PUT: each map entry becomes one URL-encoded name=value field in the request
     * body, in the map's iteration order. For example, mapOf("a" to "1", "b" to "2") sends
     * a=1&b=2. The map's key and value types are non-null, so a null entry cannot be passed from
     * Kotlin. The result type is the same nullable SwitchTenantsBean that joinClassForNormalUser
     * returns.
     */
    @FormUrlEncoded
    @PUT("college-server/mobile/tenant/qr/switch")
    fun switchRoleAndTenant(@FieldMap map: Map<String, String>): LiveData<HttpResult<SwitchTenantsBean?>>

    //===================================================在线约课===============================================================
    /**
     * 教练列表信息
     */
    @GET("train-server/mobile/appointment/arrangement")
    fun getAppointmentList(
        @Query("subjectType") subjectType: Int = 0,
        @Query("coachId") coachId: String?,
        @Query("arrangeDate") date: String?,
        @Query("gradeId") gradeId: String?,
        @Query("labelId") labelId: String?,
        @Query("keywords") keywords: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20,
        @Query("openStatus") openStatus: Int = 0,
    ): LiveData<HttpResult<BaseResponseList<AppointmentDateEntity>>>

    /**
     * 教练标签
     */
    @GET("college-server/mobile/label")
    fun getCoachLabels(): LiveData<HttpResult<List<CoachLabelEntity>>>

    /**
     * 学员约课 - 获取教练证种
     */
    @GET("train-server/mobile/appointment/arrangement/config/license")
    fun getAppointLicense(): LiveData<HttpResult<List<AppointLicenseEntity>>>

    /**
     * 学员约课 - 根据教练获取证种
     * @param openStatus 是否获取开启的记录 1:是 0:否
     */
    @GET("train-server/mobile/appointment/arrangement/config/license/student-query")
    fun getAppointLicenseByStudent(
        @Query("coachId") coachId: String,
        @Query("openStatus") openStatus: Int = 0,
    ): LiveData<HttpResult<List<AppointLicenseEntity>>>

    /** 教练端约课 - 配置证种 */
    @Headers("Content-Type: application/json")
    @POST("train-server/mobile/appointment/arrangement/config/license")
    fun postAppointLicense(@Body route: RequestBody): LiveData<HttpResult<List<AppointLicenseEntity>>>

    /**
     * 教练约课信息
     */
    @GET("train-server/mobile/appointment/{id}")
    fun getAppointmentDetail(@Path("id") recordId: String): LiveData<HttpResult<AppointmentRecordEntity>>

    /**
     * 教练约课
     */
    @Headers("Content-Type: application/json")
    @POST("train-server/mobile/appointment")
    fun appointCoach(@Body route: PostAppointmentBody): LiveData<HttpResult<Any>>

    /**
     * 学员加入教学班
     */
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/grade/join")
    fun joinClass(@Body body: RequestBody): LiveData<HttpResult<Any?>>

    //===================================================个人档案===============================================================

    /**
     * 提交个人档案
     */
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/user-archives")
    fun postPersonalFile(@Body route: RequestBody): LiveData<HttpResult<Any>>


    /** 证种档案 */
    @GET("college-server/mobile/user-archives/license/tempalte")
    fun getLicensePersonalFile(@Query("licenseId") licenseId: String): LiveData<HttpResult<LicensePersonalFileEntity>>

    //===================================================我的班型===============================================================
    /**
     * 学员获取自己的班级
     */
    @GET("college-server/mobile/student/grade")
    fun getMyClassForStudent(): LiveData<HttpResult<List<ClassEntity>>>

    /**
     * 学员获取自己的班级
     */
    @GET("college-server/mobile/student/grade")
    fun getMyClassForStudent2(): Observable<HttpResult<List<ClassEntity>>>

    /**
     * 教练获取自己的班级
     */
    @GET("college-server/mobile/coach/grade")
    fun getMyClassForCoach(): LiveData<HttpResult<List<ClassEntity>>>

    /**
     * 教练获取自己的班级
     */
    @GET("college-server/mobile/coach/grade")
    fun getMyClassForCoach2(): Observable<HttpResult<List<ClassEntity>>>

    /**
     * 获取教学班详情
     */
    @GET("college-server/mobile/grade/qr/detail")
    fun getClassDetail(@Query("gradeId") classId: String): LiveData<HttpResult<ClassEntity>>

    /**获取班级学员列表 */
    @GET("college-server/mobile/grade/student")
    fun getClassStudentList(
        @Query("gradeId") gradeId: String,
        @Query("orders[0].column") order: String = "create_time",
        @Query("orders[0].asc") result: Boolean = false,
    ): LiveData<HttpResult<List<ClassStudentEntity>>>

    /**获取报读费用列表 */
    @GET("train-server/mobile/appointment/student/license")
    fun getLicenseFeeList(): LiveData<HttpResult<List<LicenseEntity>>>

    /** 普通用户扫码加入班级 */
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/grade/join/qr")
    fun joinClassForNormalUser(@Body route: RequestBody): LiveData<HttpResult<SwitchTenantsBean?>>

    /** 学员加入专业 */
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/student/major")
    fun joinMajor(@Body route: RequestBody): LiveData<HttpResult<Any?>>

    /**
     * 获取支付结果
     * @param orderNo    订单编号
     */
    @GET("order-server/mobile/order/queryPayStatus")
    fun getPayResult(
        @Query("orderNo") orderNo: String,
    ): LiveData<HttpResult<Any?>>

    /** 切换班级 */
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/grade/change")
    fun exchangeClass(@Body route: RequestBody): LiveData<HttpResult<List<ClassEntity>?>>

    //===================================================我的无人机===============================================================
    /**
     * 获取我的无人机列表
     */
    @GET("drone-manage-device/mobile/uav")
    fun getMyUavList(
        @Query("channel") channel: Int = 0, @Query("platform") platform: Int = 0
    ): LiveData<HttpResult<List<UavEntity>>>

    /**
     * 解除无人机绑定
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("drone-manage-device/mobile/uav/deBind")
    fun unbindUav(@Body route: RequestBody): LiveData<HttpResult<Any?>>

    /**
     * 绑定无人机信息
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("drone-manage-device/mobile/uav")
    fun bindUav(@Body route: RequestBody): LiveData<HttpResult<UavBindResultEntity?>>

    /**
     * 上传无人机错误码
     */
    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/mobile/uav/errorCode")
    fun errorCode(@Body route: RequestBody): LiveData<HttpResult<EmptyBean?>>

    /**
     * 地图 根据经纬度查询省市区
     */
    @GET("college-server/mobile/geo/decoder")
    fun getAddress(
        @Query("lat") latitude: Double? = null, @Query("lng") lng: Double?
    ): LiveData<HttpResult<DecoderBean?>>


    //===================================================学习任务===============================================================
    /**
     * 教练任务列表
     */
    @GET("study-task-server/mobile/task/taskPage")
    fun getTasksList(
        @Query("gradeId") gradeId: String?,
        @Query("keywords") keywords: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("releaseStatus") releaseStatus: Int?,
        @Query("taskId") taskId: String?,
        @Query("type") type: String?,
        @Query("status") status: String?
    ): LiveData<HttpResult<BaseResponseList<TaskParentBean>>>

    /**
     * 教练任务详情
     */
    @GET("study-task-server/mobile/task/getTask")
    fun tasksDetails(
        @Query("id") id: String
    ): LiveData<HttpResult<TaskDetailsBean>>

    /**
     * 任务批改学员列表
     */
    @GET("study-task-server/mobile/task/getCorrectStudentTaskPage")
    fun getCorrectStudentTaskPage(
        @Query("taskId") taskId: String?,
        @Query("gradeId") classId: String?,
        @Query("status") statu: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("keywords") keywords: String?,
        @Query("questionId") questionId: String? = null
    ): LiveData<HttpResult<BaseChildResponseList<TaskStateStudentChildBean, ExtDataBean>>>

    /**
     * 获取任务批改班级列表
     */
    @GET("study-task-server/mobile/task/grade/list")
    fun getTaskClassList(
        @Query("taskId") taskId: String
    ): LiveData<HttpResult<List<CoachGradeBean>>>

    //===================================================教练考试===============================================================
    /**
     * 教练考试列表
     */
    @GET("study-task-server/mobile/exam/coachExams")
    fun getCoachExams(
        @Query("gradeId") gradeId: String? = null,
        @Query("examId") examId: String?,
        @Query("history") history: String?,
        @Query("keywords") keywords: String?,
        @Query("type") type: String?,
        @Query("page") page: Int = 0,
        @Query("status") status: String?,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CoachExamBean>>>

    /**
     * Fetches the classes attached to one exam, with examId as a required query value. The list
     * itself is nullable inside HttpResult, so callers must handle a result carrying no list at
     * all as well as an empty one. coachExamGradeList2 calls the same path and differs only in
     * return type.
     */
    @GET("study-task-server/mobile/exam/coachExamGradeList")
    fun coachExamGradeList(@Query("examId") examId: String): LiveData<HttpResult<List<CoachGradeBean>?>>

    /**
     * The same request as coachExamGradeList, delivered as an RxJava Observable instead of
     * LiveData. This lets it be chained with other Observable calls such as getMyClassForCoach2,
     * and nothing is sent until it is subscribed.
     */
    @GET("study-task-server/mobile/exam/coachExamGradeList")
    fun coachExamGradeList2(@Query("examId") examId: String): Observable<HttpResult<List<CoachGradeBean>?>>

    /**
     * Lists the students of an exam as a paged BaseResponseList. page and size default to 0 and
     * 20, so they are always sent, while null filters are dropped from the query. For example,
     * examStudentList("e1") requests exam-student/list?examId=e1&page=0&size=20. examId is
     * nullable, so a null id sends no examId at all. examStudentPage hits the /page path with more
     * filters; there, page and size are also nullable and are left out when null.
     */
    @GET("study-task-server/mobile/exam-student/list")
    fun examStudentList(
        @Query("examId") examId: String?,
        @Query("gradeId") gradeId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("status") status: Int? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CoachExamStudentBean>>>

    /** 考试学员分页列表 */
    @GET("study-task-server/mobile/exam-student/page")
    fun examStudentPage(
        @Query("examId") examId: String? = null,
        @Query("gradeId") gradeId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null,
        @Query("pass") pass: Int? = null,
        @Query("status") status: Int? = null,
        @Query("currentStep") currentStep: Int? = null
    ): LiveData<HttpResult<BaseResponseList<CoachExamStudentBean>>>

    /** 补时长完成任务配置*/
    @GET("study-task-server/mobile/tenant/brush-question/countdown")
    fun getEnterpriseCountDown(): LiveData<HttpResult<KnowledgePointCountDownBean?>>

    /** 补时长完成任务配置*/
    @GET("study-task-server/mobile/tenant/brush-question/countdown")
    fun getEnterpriseCountDown2(): Observable<HttpResult<KnowledgePointCountDownBean?>>

    /** 补时长完成任务配置*/
    @GET("study-task-server/mobile/brush-question/countdown")
    fun getCountDown(): LiveData<HttpResult<KnowledgePointCountDownBean?>>

    /** 补时长完成任务配置*/
    @GET("study-task-server/mobile/brush-question/countdown")
    fun getCountDown2(): Observable<HttpResult<KnowledgePointCountDownBean?>>

    /** 考试草稿箱*/
    @GET("study-task-server/mobile/exam/draft/page")
    fun getExamDraftPage(
        @Query("keywords") keywords: String,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<ExamDraftBean>?>>


    //===================================================学习任务===============================================================
    /**
     * 获取训练科目监控信息
     */
    @GET("/drone-manage-record/mobile/train-record/start-subject/info")
    fun getMonitorInfo(@Query("id") id: String): LiveData<HttpResult<MonitorInfoEntity>>


    //===================================================教练个人中心===============================================================
    /**
     * 教练个人主页信息
     */
    @GET("college-server/mobile/coach/detail")
    fun getCoachDetail(@Query("id") id: String): LiveData<HttpResult<CoachDetailEntity>>

    /** 教练资料完善更新*/
    @Headers("Content-Type: application/json")
    @PUT("college-server/mobile/coach")
    fun updateCoachInfo(@Body route: RequestBody): LiveData<HttpResult<CoachDetailEntity>>

    //===================================================无人机||修机||宿舍管理机===========================================================
    /**
     * 根据二维码确认扫码结果
     */
    @GET("course-server/mobile/course/qr/query")
    fun checkScanCode(@Query("qrCode") qrCode: String): LiveData<HttpResult<QrCodeEntity<Any?>>>


    //===================================================章节课程相关===========================================================
    /**
     * 课程数据
     * clientType 2 学员端  3 教练端
     */
    @GET("course-server/mobile/course/detail")
    fun getCourseDetail(
        @Query("id") id: String,
        @Query("clientType") clientType: Int? = null,
        @Query("tenantId") tenantId: String? = null,
        @Query("comboId") comboId: String? = null,
    ): LiveData<HttpResult<CourseEntity>>

    /**
     * 课程数据
     */
    @GET("course-server/mobile/course-item/subjects")
    fun getSubjectChapterList(
        @Query("courseId") courseId: String?,
        @Query("studentUserId") studentUserId: String?,
        @Query("queryType") queryType: Int = 0,
        @Query("businessType") businessType: Int? = null,
    ): LiveData<HttpResult<List<SubjectChapterEntity>>>

    /**
     * 获取科目课程
     * type 课程类型：0-全部，1-微课程，2-章节课程 ,
     * trainable 是否自训课程 1 :是 0:否
     */
    @GET("course-server/mobile/course/subject-course")
    fun getSubjectCourseList(
        @Query("studentId") studentId: String?,
        @Query("subjectId") id: String? = null,
        @Query("trainable") trainable: Int? = null,
        @Query("type") type: Int = 0,
        @Query("userId") userId: String? = null,
        @Query("businessType") businessType: Int? = null,
    ): LiveData<HttpResult<List<CourseEntity>>>

    //===================================================广场===============================================================
    /**
     * 广场动态
     */
    @GET("comment-server/mobile/moment/page")
    fun getPostList(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("topicId") sort: String?,
        @Query("type") type: Int?,
        @Query("keywords") keyword: String?
    ): LiveData<HttpResult<BaseResponseList<PostListBean>>>

    /**
     * 活动动态
     */
    @GET("college-server/mobile/banner/detail")
    fun getBannerDetail(@Query("id") id: String): LiveData<HttpResult<RichTextEntity>>

    /**
     * 热门话题
     */
    @GET("comment-server/mobile/topic/rank")
    fun getHotTopic(): LiveData<HttpResult<List<TopicListBean>>>

    /**
     * 按姓名模糊搜索学员
     */
    @GET("college-server/mobile/student/indistinct/name")
    fun indistinctSearchName(
        @Query("name") name: String
    ): LiveData<HttpResult<List<StudentInfoEntity>>>

    /**
     * 评价点赞
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("comment-server/mobile/approve")
    fun approves(@Body route: RequestBody): LiveData<HttpResult<String?>>

    /**
     * 收藏
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("comment-server/mobile/collection")
    fun collect(@Body route: RequestBody): LiveData<HttpResult<String?>>

    /**
     * 广场评论
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("comment-server/mobile/comment")
    fun comments(@Body route: RequestBody): LiveData<HttpResult<String?>>

    /**
     * 评论列表
     */
    @GET("comment-server/mobile/comment/page")
    fun getCommentsList(
        @Query("topicId") topicId: String,
        @Query("topicType") topicType: Int,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") pageSize: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CommentEntity>>>

    /**
     * 用户收藏
     */
    @GET("comment-server/mobile/collection/getMomentCollectPage")
    fun getMyCollect(
        @Query("tenantId") tenantId: String?, @Query("page") page: Int?, @Query("size") size: Int?
    ): LiveData<HttpResult<BaseResponseList<PostListBean>>>

    /**
     * 评价统计列表
     * topicId 课程id 活动id
     * topicType 1 课程 2 活动
     */
    @GET("comment-server/mobile/comment/statistic")
    fun getCommentStatistic(
        @Query("topicId") topicId: String,
        @Query("topicType") topicType: String
    ): LiveData<HttpResult<CommentStatistic>>

    /**
     * 评价列表
     */
    @GET("comment-server/mobile/take-fly-evaluate/page")
    fun getTakeFlyEvaluateList(
        @Query("coachId") coachId: String,
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CommentEntity>>>

    //=================================================== 获取全服微课程===============================================================
    /** 获取微课程标签列表*/
    @GET("college-server/mobile/tenant/recommended/label/list")
    fun getLabelList(): LiveData<HttpResult<List<String>>>

    /**
     * 获取微课程分页列表
     */
    @GET("course-server/mobile/public/course/micro-course/page")
    fun getMicroCoursePage(
        @Query("page") page: Int?, @Query("size") size: Int?,
        @Query("categoryId") categoryId: String?,
        @Query("keywords") keywords: String?,
        @Query("recommendStatus") recommendStatus: Int = 1,
        @Query("status") status: Int = 1,
        @Query("type") type: Int = 1
    ): LiveData<HttpResult<BaseResponseList<MicroCourse>>>

    /**
     * Targets the same path as getMicroCoursePage but has no categoryId or keywords and returns an
     * Observable. The three flags default to 1 and are always sent. Retrofit appends query values
     * in parameter order, so page = 0 and size = 10 give
     * ?page=0&size=10&recommendStatus=1&status=1&type=1. A null page or size is omitted, while the
     * flags stay in place.
     */
    @GET("course-server/mobile/public/course/micro-course/page")
    fun getMicroCoursePageV2(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("recommendStatus") recommendStatus: Int = 1,
        @Query("status") status: Int = 1,
        @Query("type") type: Int = 1
    ): Observable<HttpResult<BaseResponseList<MicroCourse>>>

    /** 获取课程树形接口*/
    @GET("study-task-server/mobile/category/tree")
    fun getCourseCategory(
        @Query("platform") platform: Boolean,
        @Query("type") type: Int = 3,
        @Query("businessType") businessType: Int? = null
    ): LiveData<HttpResult<List<CourseCategoryEntity>>>

    //=================================================== 智慧站===============================================================
    /** 近一次飞行详情 */
    @GET("drone-manage-record/mobile/train-record/{id}")
    fun getRecentFlyDetail(@Path("id") id: String): LiveData<HttpResult<TrainRecordDetailEntity>>

    //=================================================== 我的考试===============================================================

    /** 提交模拟考试检测 */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("study-task-server/mobile/detection-maintenance/start/subject")
    fun triggerRepairExam(@Body route: RequestBody): LiveData<HttpResult<EmptyBean?>>

    //=================================================== 维修界面===============================================================
    /** 考试触发今日排期检修任务*/
    @GET("/drone-manage-record/mobile/detection/record/all-list")
    fun repairTodayTask(
        @Query("id") trainRecordId: String?
    ): LiveData<HttpResult<BaseResponseList<RepairTaskBean>>>

    /** 触发产生随机题*/
    @GET("drone-manage-record/mobile/detection/record/random-subject")
    fun randomTrigger(
        @Query("detectionId") detectionId: String? = null,
        @Query("gradeId") gradeId: String,
        @Query("studentId") studentId: String,
        @Query("userId") userId: String,
        @Query("snId") snId: String,
        @Query("num") num: String
    ): LiveData<HttpResult<List<RepairRandomTriggerBean>>>

    /** 清空随机维修数据*/
    @FormUrlEncoded
    @POST("study-task-server/mobile/random-test/clearRandomTest")
    fun clearRandomTest(@FieldMap map: Map<String, String>): LiveData<HttpResult<EmptyBean?>>

    //=================================================== 训练开始单科训练相关===============================================================


    /** 重新规划，站胶训练列表*/
    @GET("drone-manage-record/mobile/ground-station/re-planned/training/list")
    fun rePlannedTrainingList(
        @Query("userId") userId: String? = null
    ): LiveData<HttpResult<List<StationTrainingListBean>>>

    /** 开始训练触发*/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("drone-manage-record/mobile/detection/record/start-train")
    fun trigger(@Body route: RequestBody): LiveData<HttpResult<String>>


    //=================================================== 市民航局首页通知===============================================================
    /** 市民航局首页通知*/
    @GET("college-server/mobile/civil-aviation-notice")
    fun civilAviationNotice(
        @Query("id") id: String?
    ): LiveData<HttpResult<AviationNoticeBean?>>


    /** 市民航局弹窗数据*/
    @GET("college-server/mobile/civil-aviation-notice/tenant/detail")
    fun enterpriseCivilAviationNotice(
        @Query("id") id: String?
    ): LiveData<HttpResult<AviationNoticeBean?>>


    /** 发布模拟考试*/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("study-task-server/mobile/exam-student")
    fun addExamStudent(@Body route: RequestBody): LiveData<HttpResult<EmptyBean?>>

    /** 观众添加*/
    @Headers("Content-Type: application/json")
    @POST("drone-manage-record/mobile/temporary/student")
    fun addTemporaryStudent(@Body route: TemporaryStudentEntity): LiveData<HttpResult<TemporaryStudentEntity>>

    /** 观众列表*/
    @GET("drone-manage-record/mobile/temporary/student")
    fun getTemporaryStudentList(): LiveData<HttpResult<List<TemporaryStudentEntity>>>

    /**
     * Constants declared in an interface companion can be read from Kotlin as
     * CommonApi.BASE_URL_ONLINE and so on. They let the code that builds Retrofit choose one of
     * three base URLs. The endpoint paths above resolve relative to whichever base is chosen.
     */
    companion object {

        // This is the only base URL using HTTPS; the two test bases use plain HTTP, which Android
        // 9 and later refuse by default unless the app allows cleartext traffic. Paths without a
        // leading slash resolve under the base's path, while paths with one, such as
        // "/college-server/mobile/ucloud/check", resolve from the host root. With these bases
        // ending in "/" and having no path segment, both forms reach the same URL. If a base
        // gained a segment like "api/", the slash-led paths would skip it.
        const val BASE_URL_ONLINE = "https://203.0.113.1:9030/"


        // This base URL selects the inner test network. It ends with "/" like the other bases,
        // which Retrofit requires of a base URL, so relative endpoint paths append directly after
        // it.
        const val BASE_URL_INNER_TEST_NET = "http://203.0.113.2:9032/"

        // This base URL selects the outer test network. Like the inner test base it uses plain
        // HTTP, so it depends on the same cleartext allowance as BASE_URL_INNER_TEST_NET.
        const val BASE_URL_OUTER_TEST_NET = "http://203.0.113.3:9030/"

        // This prefix equals the first two path segments of the drone device endpoints, such as
        // getMyUavList, unbindUav and bindUav. Because it is private to the companion, code
        // outside this interface cannot read it.
        private const val GATEWAY3 = "drone-manage-device/mobile/"
        // This prefix equals the leading segments of the study-task endpoints, for example the
        // task, exam, countdown and mock-exam payment paths. Like GATEWAY3, it is private to the
        // companion and cannot be read from outside this interface.
        private const val GATEWAY = "study-task-server/mobile/"
        private const val GATEWAY2 = ""

    }

    /** 模拟考试 - 获取发布考试费用信息*/
    @GET("study-task-server/mobile/mock-exam/paymentAmountConfig")
    fun paymentAmountConfig(): LiveData<HttpResult<PaymentAmountConfigBean>>

    /** 获取地址列表*/
    @GET("mall-server/mobile/user-shipping-address/list")
    fun userShippingAddressList(): LiveData<HttpResult<List<UserAddressEntity>>>


}
