/*
 * Declares the Retrofit endpoints the flight module calls: flight records and tracks, fields and
 * fences, aircraft device data, appointments, subjects, licenses, ground-station records and
 * flight evaluations. Retrofit builds the implementation from the annotations, so each method only
 * describes one request. Most methods return LiveData<HttpResult<T>> and some return an RxJava
 * Observable, so the Retrofit instance needs matching call adapters registered. Paged lists come
 * back inside BaseResponseList. POST and PUT bodies are passed in as ready-made RequestBody
 * objects, so callers serialize the JSON. Kotlin fills in default arguments before the call
 * reaches Retrofit, and Retrofit leaves out any @Query whose value is null.
 */
package com.jalnevel.module.fly.http

import com.jalnevel.module.fly.bean.UavUseStatusEntity
import androidx.lifecycle.LiveData

import com.jalnevel.drone.protocol.msg.ErrorInfoItem
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo
import com.jalnevel.module.common.bean.AppointmentConfig
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.CourseTableBean
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PracticeRecordEntity
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.fly.bean.AppointmentWeekConfig
import com.jalnevel.module.fly.bean.BaseStationEntity
import com.jalnevel.module.fly.bean.CoachLabelEntity
import com.jalnevel.module.fly.bean.ExamRecordEntity
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.FirmwareUEntity
import com.jalnevel.module.fly.bean.FlyAppraiseDetailEntity
import com.jalnevel.module.fly.bean.FlyCheckEntity
import com.jalnevel.module.fly.bean.FlyGuideChildEntity
import com.jalnevel.module.fly.bean.FlyGuideDetailEntity
import com.jalnevel.module.fly.bean.FlyGuideParentEntity
import com.jalnevel.module.fly.bean.FlyRecordEntity
import com.jalnevel.module.fly.bean.FlyStatisticsEntity
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.fly.bean.GeneralConfigBean
import com.jalnevel.module.fly.bean.NextStepEntity
import com.jalnevel.module.fly.bean.PreplanRecordListEntity
import com.jalnevel.module.fly.bean.RePlannedRecordEntity
import com.jalnevel.module.fly.bean.StandardLampEntity
import com.jalnevel.module.fly.bean.StationAnswerDetailEntity
import com.jalnevel.module.fly.bean.StationExamStepEntity
import com.jalnevel.module.fly.bean.StationPracticeDetailEntity
import com.jalnevel.module.fly.bean.TaskAppointmentStudentEntity
import com.jalnevel.module.fly.bean.TimeTableBean
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.bean.UavDetailEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.bean.UavExceptionEntity
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.bean.UavFlyRecordEntity
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * 飞行模块接口
 */
interface Api {

    companion object {
        //这里的网关没有
        private const val GATEWAY = ""
    }

    //修改教练ucloud同步状态
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/coach/sync/status")
    fun changeCoachSyncUcloudStatus(
            @Body request: RequestBody
    ): LiveData<HttpResult<Any>>

    //修改学员ucloud同步状态
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/student/sync/status")
    fun changeStudentSyncUcloudStatus(
            @Body request: RequestBody
    ): LiveData<HttpResult<Any>>

    //提交飞机电压配置
    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/mobile/uav/setting/config")
    fun commitVoltageValue(
            @Body request: RequestBody
    ): LiveData<HttpResult<Any>>

    //校验日期时间管理（批量预约）
    @Headers("Content-Type: application/json")
    @POST("train-server/mobile/appointment/arrangement/clash/check")
    fun checkBatchAppointmentDate(
            @Body appointmentDates: RequestBody
    ): LiveData<HttpResult<Any>>

    //开始固定翼AI评分
    @POST("drone-manage-record/mobile/uav-fly-record/exam/fixed-wing/ai-score")
    fun startFixWingAIScore(@Query("id") taskId: String?): LiveData<HttpResult<List<FlyTrackEntity.TracksBean>>>

    //获取固定翼轨迹分数
    @GET("drone-manage-record/mobile/uav-fly-record/exam/fixed-wing/ai-score")
    fun getExamTracksForFixWing(@Query("id") id: String?): LiveData<HttpResult<List<FlyTrackEntity.TracksBean>>>

    //根据飞行记录id获取 飞行轨迹经纬度
    @GET("drone-manage-record/mobile/uav-fly-record/fixed-wing/track")
    fun getFixedWingTracks(@Query("id") id: String?): LiveData<HttpResult<FlyTrackEntity>>

    @GET("drone-manage-record/mobile/uav-fly-record/tracks")
    @Streaming
    fun getTrackData(@Query("id") id: String?): Call<ResponseBody>

    //获取固定翼轨迹
    @GET("drone-manage-record/mobile/uav-fly-record/fixed-wing/ai-score")
    fun getFixedWingList(@Query("id") taskId: String?): LiveData<HttpResult<List<FlyTrackEntity>>>

    //获取飞机详情
    @GET("drone-manage-device/mobile/uav/{cloudId}/detail")
    fun getUavDetail(
            @Path("cloudId") sn: String,
            @Query("platform") platform: Int = 0
    ): LiveData<HttpResult<UavDetailEntity>>

    //首页-获取学员飞行记录
    @GET("drone-manage-record/mobile/uav-fly-record/page")
    fun getStudentFlyRecord(
            @Query("queryType") queryType: Int?,
            @Query("flyContent") flyContentType: Int?,
            @Query("keywords") keywords: String?,
            @Query("page") pageIndex: Int = 0,
            @Query("size") limit: Int = 20
    ): LiveData<HttpResult<BaseResponseList<FlyRecordEntity?>>>


    //我的-我的飞行记录（免费飞行记录）
    @GET("drone-manage-record/mobile/home-page/uav-fly-record/page")
    fun getFreeFlyRecord(
            @Query("businessType") businessType: String? = EnumStudentFlyMode.FLY_FREE.code.toString(),
            @Query("flyTime") flyTime: String? = null,
            @Query("keywords") keywords: String? = null,
            @Query("gradeId") gradeId: String? = null,
            @Query("page") pageIndex: Int = 0,
            @Query("size") limit: Int = 20
    ): LiveData<HttpResult<BaseResponseList<FlyRecordEntity>>>

    //学员-训练记录列表
    @GET("drone-manage-record/mobile/train-record/student")
    fun getPracticeRecord(
            @Query("businessType") businessType: String? = null,
            @Query("flyTime") flyTime: String? = null,
            @Query("keywords") keywords: String? = null,
            @Query("gradeId") gradeId: String? = null,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<TrainRecordEntity>>>

    //学员-最近的训练记录列表
    @GET("drone-manage-record/mobile/train-record/student/recently")
    fun getStudentRecentFlyList(
            @Query("keywords") keywords: String?,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<TrainRecordEntity>>>

    //获取普通学员的私有云场地和公共云场地列表,勾选站点页获取
    @GET("drone-manage-device/mobile/fields/list/by-code")
    fun getFieldListByCode(
            @Query("fieldCode") fieldCode: String?,
            @Query("fieldSecondCode") fieldSecondCode: String? = null,
            //查询条件 0 只查询私有云的场地，1 公有云和私有云只查监控的场地,没私有云时不返回，2公有云（站点页）
            @Query("queryType") queryType: Int = 0,
            @Query("uavSerial") uavSerial: String? = null,
            //1 安卓，2，ios
            @Query("platform") platform: Int = 0,
            @Query("keywords") keywords: String? = null
    ): LiveData<HttpResult<List<FieldInfoEntity>>>

    //站点页-获取教练的场地列表(上次使用记录)
    @GET("drone-manage-device/mobile/fields/my-list")
    fun getMyFieldList(): LiveData<HttpResult<List<FieldInfoEntity>>>

    //站点页-获取教练课程拥有的场地列表
    @GET("drone-manage-device/mobile/fields/monitor/all")
    fun getMyFieldListDetail(): LiveData<HttpResult<List<FieldInfoEntity>>>

    //最后使用的场地记录保存（无感保存）
    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/mobile/fields/last-used")
    fun saveLastUsedField(
            @Body body: RequestBody
    ): LiveData<HttpResult<Any>>

    //根据飞行记录id获取 飞行轨迹经纬度
    @GET("drone-manage-record/mobile/uav-fly-record/tracks")
    @Streaming
    fun getExamTrackData(@Query("id") id: String?): Call<ResponseBody>

    //根据考试记录id获取考试详情
    @GET("drone-manage-record/mobile/uav-fly-record/exam/detail")
    fun getExamRecordDetail(
            @Query("examRecordId") examRecordId: String?
    ): LiveData<HttpResult<ExamRecordEntity>>

    //根据场地id获取 场地信息
    @GET("drone-manage-device/mobile/fields/detail")
    fun getFieldDetail(
            @Query("id") id: String?
    ): LiveData<HttpResult<FieldInfoEntity>>

    //获取在线的飞机
    @GET("drone-manage-device/mobile/uav/online")
    fun getOnlineUavList(): LiveData<HttpResult<List<UavEntity>>>

    //获取多模飞机错误信息，根据飞机sn
    @GET("drone-manage-device/mobile/uav/error/current")
    fun getErrorInfoList(
            @Query("uavSerial") uavSerial: String?
    ): LiveData<HttpResult<MutableList<ErrorInfoItem>?>>


    //获取课堂二维码
    @GET("college-server/mobile/grade/qr-code")
    fun getClassQrCodeUrl(
            @Query("gradeId") gradeId: String?
    ): LiveData<HttpResult<String?>>

    //获取飞机异常记录
    @GET("drone-manage-device/mobile/uav/{cpuId}/errorLog")
    fun getUavExceptionList(
            @Path("cpuId") sn: String,
            @Query("keywords") keywords: String?,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<UavExceptionEntity>>>

    //获取设备的飞行架次列表
    @GET("drone-manage-device/mobile/uav/flyLog/{cpuId}")
    fun getUavFlyRecordList(
            @Path("cpuId") sn: String,
            @Query("keywords") keywords: String?,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 30
    ): LiveData<HttpResult<BaseResponseList<UavFlyRecordEntity>>>

    //拉取电子围栏信息
    @GET("drone-manage-device/mobile/uav/fence/info")
    fun getFenceInfo(
            @Query("id") id: String?,
            @Query("uavFieldId") uavFieldId: String?
    ): LiveData<HttpResult<UavFenceEntity>>

    //提交电子围栏信息
    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/mobile/uav/setting/fence")
    fun submitFenceInfo(
            @Body request: RequestBody
    ): LiveData<HttpResult<UavFenceEntity>>

    //删除电子围栏
    @DELETE("drone-manage-device/mobile/uav/fence")
    fun deleteFence(@Query("id") id: String?): LiveData<HttpResult<Any>>

    //删除场地
    @DELETE("drone-manage-device/mobile/fields")
    fun deleteField(@Query("id") id: String?): LiveData<HttpResult<Any>>

    //更新场地信息
    @Headers("Content-Type: application/json")
    @PUT("drone-manage-device/mobile/fields")
    fun updateFieldInfo(
            @Body request: RequestBody
    ): LiveData<HttpResult<FieldInfoEntity>>

    //计算场地点位
    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/mobile/fields/reckonPoints")
    fun getReckonPoints(
            @Body request: RequestBody
    ): LiveData<HttpResult<FieldInfoEntity>>

    //提交通用配置
    @POST("drone-manage-device/mobile/uav/generalConfig")
    fun postGeneralConfig(
            @Body request: RequestBody
    ): LiveData<HttpResult<Any>>

    //获取通用配置
    @GET("drone-manage-device/mobile/uav/{cpuId}/generalConfig")
    fun getGeneralConfig(
            @Path("cpuId") sn: String
    ): LiveData<HttpResult<GeneralConfigBean>>

    //收藏新场地
    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/mobile/fields")
    fun saveFieldInfo(
            @Body request: RequestBody
    ): LiveData<HttpResult<FieldInfoEntity>>

    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/mobile/fields/calibration/site")
    fun fieldCalibration(
            @Body request: RequestBody
    ): LiveData<HttpResult<FieldInfoEntity>>

    //一键绕八字飞行航线
    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/mobile/airLine/bazi/automatic/route")
    fun oneKeyCircleFly(
            @Body request: RequestBody
    ): LiveData<HttpResult<Any>>

    //提前规划-获取pre-planned 考试记录
    @GET("drone-manage-record/mobile/ground-station/pre-planned/record/page")
    fun getPrePlanRecords(
            @Query("subjectId") subjectId: String? = null,
            @Query("gradeId") gradeId: String? = null,
            @Query("pass") pass: String? = null,
            @Query("keywords") keywords: String?,
            @Query("startTime") startTime: Long? = null,
            @Query("endTime") endTime: Long? = null,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20,
            @Query("orders[0].column") order: String? = "create_time",
            @Query("orders[0].asc") result: Boolean = false
    ): LiveData<HttpResult<BaseResponseList<PreplanRecordListEntity>>>

    //改航-获取re-planned 考试记录
    @GET("drone-manage-record/mobile/ground-station/re-planned/record/page")
    fun getRePlannedRecordPage(
            @Query("keywords") keywords: String?,
            @Query("gradeId") gradeId: String?,
            @Query("pass") pass: String? = null,
            @Query("startTime") startTime: Long? = null,
            @Query("endTime") endTime: Long? = null,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20,
            @Query("orders[0].column") order: String? = "create_time",
            @Query("orders[0].asc") result: Boolean = false
    ): LiveData<HttpResult<BaseResponseList<RePlannedRecordEntity>>>

    //创建空的训练记录id给地面站使用
    @Headers("Content-Type: application/json")
    @POST("drone-manage-record/mobile/train-record")
    fun createTrainRecordId(
        @Body request: RequestBody
    ): LiveData<HttpResult<String>>

    //获取SIM卡充值地址
    @GET("drone-manage-device/mobile/uav/sim/img")
    fun getRechargeUrl(
            @Query("iccid") iccid: String?
    ): LiveData<HttpResult<String>>

    //获取基站配置
    @GET("drone-manage-device/mobile/equipment/baseStation")
    fun getBaseStationInfo(
            @Query("sn") sn: String?
    ): LiveData<HttpResult<BaseStationEntity>>

    //根据无人机序列号查询是否在使用中
    @GET("drone-manage-device/mobile/uav/check-used")
    fun getUavUseStatus(
            @Query("uavSerial") uavSerial: String?
    ): LiveData<HttpResult<UavUseStatusEntity>>

    //删除预约时段（预约日期）
    @DELETE("train-server/mobile/appointment/arrangement/coach")
    fun deleteAppointment(
            @Query("ids") ids: String?
    ): LiveData<HttpResult<AppointmentTimeEntity>>

    //后台批量创建预约时段
    @Headers("Content-Type: application/json")
    @POST("train-server/mobile/appointment/arrangement/batch")
    fun createBatchAppointmentDate(
            @Body appointmentDates: RequestBody
    ): LiveData<HttpResult<List<AppointmentTimeEntity>>>

    //创建预约时段（预约日期）
    @Headers("Content-Type: application/json")
    @POST("train-server/mobile/appointment/arrangement/coach")
    fun createAppointmentDate(
            @Body appointmentDates: RequestBody
    ): LiveData<HttpResult<List<AppointmentTimeEntity>>>

    //教练端-飞行复训记录-列表
    @GET("drone-manage-record/mobile/train-record/coach")
    fun getBringFlyRecord(
            @Query("coachId") coachId: String?,
            @Query("businessType") businessType: String? = null,
            @Query("flyTime") flyTime: String? = null,
            @Query("keywords") keywords: String?,
            @Query("gradeId") gradeId: String?,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<TrainRecordEntity>>>

    //查询所有科目
    @GET("aopa-server/mobile/subject/options")
    fun getAllFlySubject(
            @Query("type") type: Int = 0,
            @Query("subjectType") subjectType: Int? = null
    ): LiveData<HttpResult<List<SubjectContentEntity>>>

    //查询所有科目
    @GET("aopa-server/mobile/subject/options")
    fun getAllFlySubjectObservable(
            @Query("type") type: Int = 0,
            @Query("subjectType") subjectType: Int? = null
    ): Observable<HttpResult<List<SubjectContentEntity>>>

    //根据执照类型查询科目
    @GET("aopa-server/mobile/subject/pra/options")
    fun getPracticeFlySubject(
            @Query("fieldCode") fieldCode: String?,
            @Query("userId") studentUserId: String?
    ): LiveData<HttpResult<MutableList<SubjectContentEntity>>>

    //教练端复训记录-查看详情
    @GET("drone-manage-record/mobile/uav-fly-record/detail")
    fun getBringFlyRecordDetail(
            @Query("id") id: String?
    ): LiveData<HttpResult<PracticeRecordEntity>>

    //教练获取复训、免费训练的记录列表
    @GET("drone-manage-record/mobile/uav-fly-record/train-record")
    fun getFlyRecord(
            @Query("trainRecordId") trainRecordId: String? = null,
            @Query("uavSubjectId") uavSubjectId: String? = null,
            @Query("flyTime") flyTime: String? = null,
            @Query("coachId") coachId: String? = null,
            @Query("keywords") keywords: String? = null,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<FlyRecordEntity>>>

    //根据考试记录id获取 飞行轨迹经纬度（无感复训）
    @GET("drone-manage-record/mobile/pra-arc-record/detail")
    fun getTrackDataForArc(
            @Query("id") id: String?
    ): LiveData<HttpResult<FlyTrackEntity>>

    //根据复训记录id获取轨迹列表（无感复训）
    @GET("drone-manage-record/mobile/pra-arc-record/list")
    fun getPracticeListRecordForArc(
            @Query("practiceRecordId") id: String?
    ): LiveData<HttpResult<List<FlyTrackEntity>>>

    //获取巡检记录
    @GET("/drone-manage-record/mobile/detection/record/all-list")
    fun repairTodayTask(
            @Query("id") trainRecordId: String?
    ): LiveData<HttpResult<BaseResponseList<RepairTaskBean>>>

    //获取固件升级信息
    @GET("drone-manage-device/mobile/uav/firmware/upgrade/info")
    fun getUavFirmwareUpdateInfo(
            @Query("uavSerial") uavSerial: String?
    ): LiveData<HttpResult<FirmwareUEntity>>

    //获取设备是否需要更新
    @GET("drone-manage-device/mobile/uav/need/update/num")
    fun getUavFirmwareUpdateNum(
            @Query("platform") platform: Int = 0
    ): LiveData<HttpResult<Int>>

    //查询该飞行器型号的飞行检查状态
    @GET("drone-manage-device/app/detection/check")
    fun getFlyCheckState(@Query("uavTypeId") uavTypeId: String?): LiveData<HttpResult<Boolean>>

    //查询该飞行器设备是否有飞前检查数据
    @GET("drone-manage-device/app/detection/before")
    fun getFlyCheckListBefore(
            @Query("uavTypeId") uavTypeId: String?
    ): LiveData<HttpResult<List<FlyCheckEntity>?>>

    //查询该飞行器设备是否有飞后检查数据
    @GET("drone-manage-device/app/detection/after")
    fun getFlyCheckListAfter(
            @Query("uavTypeId") uavTypeId: String?
    ): LiveData<HttpResult<List<FlyCheckEntity>?>>

    //上传巡检时使用的飞行器型号id和巡检记录
    @Headers("Content-Type: application/json")
    @POST("drone-manage-device/app/detection/records")
    fun submitFlyCheck(
            @Body request: RequestBody
    ): LiveData<HttpResult<Any>>

    //获取最近的飞行复训记录
    @GET("drone-manage-record/mobile/train-record/coach/recently")
    fun getCoachRecentFlyTeachList(
            @Query("keywords") keywords: String?
    ): LiveData<HttpResult<List<TrainRecordEntity>>>

    //查询我的课程表
    @GET("project-server/app/timetable/student")
    fun getStudentCourseTableData(
            @Query("beginDate") beginDate: String?,
            @Query("endDate") endDate: String?
    ): LiveData<HttpResult<List<CourseTableBean>>>

    //查询我的课程表
    @GET("project-server/app/timetable/student")
    fun getStudentCourseTableData2(
            @Query("beginDate") beginDate: String?,
            @Query("endDate") endDate: String?
    ): Observable<HttpResult<List<CourseTableBean>>>

    //查询科目下的可以选择的子项内容
    @GET("study-task-server/mobile/task/getStudentPracticalTaskQuestionList")
    fun getTaskTopicHasSubject(
            @Query("taskRecordId") taskRecordId: String?
    ): LiveData<HttpResult<List<SubjectChapterEntity>>>

    //获取当前学生当前课程下的任务列表（包含科目数据）
    @GET("study-task-server/mobile/task/subject-task")
    fun getStudentTaskListHasSubject(
            @Query("studentId") studentId: String?,
            @Query("subjectId") subjectId: String? = null
    ): LiveData<HttpResult<List<FlyTaskEntity>>>

    //获取当前学生当前课程下的任务列表（包含科目数据）
    @GET("study-task-server/mobile/task/subject-task")
    fun getStudentTaskListHasSubject2(
            @Query("studentId") studentId: String?,
            @Query("subjectId") subjectId: String? = null
    ): Observable<HttpResult<List<FlyTaskEntity>>>

    //获取学员的科目课程列表
    @GET("course-server/mobile/course/subject-course")
    fun getSubjectCourseList2(
            @Query("studentId") studentId: String?,
            @Query("type") type: Int = 0
    ): Observable<HttpResult<List<CourseEntity>>>

    //根据训练记录查询下一个科目
    @GET("course-server/mobile/course-item/subjects/next")
    fun getNextSubject(
            @Query("trainRecordId") trainRecordId: String?
    ): LiveData<HttpResult<NextStepEntity?>>

    //确认预约
    @PUT("train-server/mobile/appointment/confirm/{id}")
    fun confirmAppointment(@Path("id") id: String): LiveData<HttpResult<Any>>

    //取消预约
    @DELETE("train-server/mobile/appointment/{id}")
    fun cancelAppointment(@Path("id") id: String): LiveData<HttpResult<Any>>

    //根据飞行记录id获取 飞行轨迹经纬度（地面站）
    @GET("drone-manage-record/mobile/ground-station/tracks")
    @Streaming
    fun getStationPracticeTrackData(@Query("flyRecordId") recordId: String?): Call<ResponseBody>

    //获取每周预约时间配置
    @GET("train-server/app/appointmentTime")
    fun getAppointmentWeekConfig(): LiveData<HttpResult<List<AppointmentWeekConfig>>>

    //根据答题id获取 飞行轨迹经纬度（地面站）
    @GET("drone-manage-record/mobile/ground-station/exam/tracks")
    @Streaming
    fun getStationExamTrackData(@Query("answerId") recordId: String?): Call<ResponseBody>

    @GET("drone-manage-record/mobile/ground-station/pre-planned/record/{id}")
    fun getPrePlanRecordDetail(
            @Path("id") historyId: String
    ): LiveData<HttpResult<StationPracticeDetailEntity>>

    /**
     * Fetches one re-planned ground-station record by id. The path starts with a slash, so
     * Retrofit resolves it from the host root and drops any path segments in the base URL, unlike
     * the relative paths used by most methods here. The entity is declared nullable, so a
     * successful HttpResult can still carry no data and callers must check for null before reading
     * it.
     */
    @GET("/drone-manage-record/mobile/ground-station/re-planned/record/{id}")
    fun getStationPracticeReplannedDetail(
            @Path("id") historyId: String
    ): LiveData<HttpResult<StationPracticeDetailEntity?>>

    /**
     * Loads the answer detail for one ground-station exam answer. The parameter is named recordId,
     * but it fills the {answerId} segment. The same answer id, passed as the answerId query, also
     * streams that answer's track through getStationExamTrackData. The nullable result means
     * success does not guarantee a detail object. The path is relative and lives under
     * study-task-server, not drone-manage-record.
     */
    @GET("study-task-server/mobile/gs-exam/content/user/answer/{answerId}")
    fun getStationExamAnswerDetail(
            @Path("answerId") recordId: String
    ): LiveData<HttpResult<StationAnswerDetailEntity?>>

    //根据学生id查询训练记录
    @GET("drone-manage-record/mobile/train-record/student/exist")
    fun getStudentFlyStatus(
            @Query("studentId") studentId: String?
    ): LiveData<HttpResult<List<TrainRecordEntity>>>

    /**
     * Posts a coach's correction for a re-planned practice record to drone-manage-record. Because
     * the path starts with a slash, it resolves from the host root rather than below the base
     * URL's path. The JSON body is built by the caller, and the header forces application/json as
     * the content type. The result is HttpResult<Any>, so only the success and error fields tell
     * the caller whether the score was accepted.
     */
    @Headers("Content-Type: application/json")
    @POST("/drone-manage-record/mobile/ground-station/coach/correct")
    fun postReplanPracticeScore(@Body body: RequestBody): LiveData<HttpResult<Any>>

    /**
     * Posts a coach's correction for a re-planned exam answer. It differs from
     * postReplanPracticeScore by going to study-task-server with a relative path. So the two
     * scoring calls target different services and resolve against the base URL differently, and
     * callers must pick the one that matches whether the record is a practice record or an exam
     * answer.
     */
    @Headers("Content-Type: application/json")
    @POST("study-task-server/mobile/gs-exam/coach/correct/answer/re-planned")
    fun postReplanScore(@Body body: RequestBody): LiveData<HttpResult<Any>>

    /**
     * Lists the answer steps for one exam student. The argument named recordId is sent as the
     * examStudentId query, and Retrofit omits it when it is null. The literal list segment shares
     * the content/user/answer prefix with getStationExamAnswerDetail, but Retrofit binds each
     * method only to its own annotation, so the two calls never conflict. The result is a mutable
     * list the caller can sort or trim in place.
     */
    @GET("study-task-server/mobile/gs-exam/content/user/answer/list")
    fun getStationExamStep(
            @Query("examStudentId") recordId: String?
    ): LiveData<HttpResult<MutableList<StationExamStepEntity>>>

    //系统时间
    @GET("study-task-server/mobile/system/time")
    fun systemTime(): LiveData<HttpResult<Long>>

    //获取场地的警戒点位
    @GET("drone-manage-device/mobile/fields/police")
    fun getPoliceFieldPoints(
            @Query("id") fieldId: String?,
            @Query("fieldSecondCode") fieldSecondCode: String?
    ): LiveData<HttpResult<FieldInfoEntity>>

    //校园管理-学校学员列表
    @GET("college-server/mobile/coach/grade/student")
    fun getAllStudent(
            @Query("keywords") keywords: String?,
            @Query("gradeId") gradeId: String?,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20,
            @Query("orders[0].column") order: String? = "create_time",
            @Query("orders[0].asc") result: Boolean = false
    ): LiveData<HttpResult<BaseResponseList<ClassStudentEntity>>>

    //获取学员执照列表
    @GET("college-server/mobile/student/license")
    fun getStudentLicenseList(
            @Query("studentId") id: String?
    ): LiveData<HttpResult<MutableList<LicenseEntity>>>

    //获取执照列表
    @GET("aopa-server/mobile/license/list")
    fun getAllLicense(
        @Query("subjectId") subjectId: String? = null,
        @Query("platform") platform: Int? = null
    ): LiveData<HttpResult<List<LicenseEntity>>>

    //获取执照列表
    @GET("aopa-server/mobile/license/list")
    fun getAllLicense2(): Observable<HttpResult<List<LicenseEntity>>>

    //获取标准动态区域灯光
    @GET("aopa-server/mobile/standard/light/warnings")
    fun getLampInfo(
            @Query("id") standardId: String?
    ): LiveData<HttpResult<MutableList<StandardLampEntity>?>>

    //获取当前选择或已选择考核标准详情
    @GET("aopa-server/mobile/standard/detail")
    fun getStandardDetail(@Query("id") id: String?): LiveData<HttpResult<ExamStandardEntity?>>

    //获取考核标准列表
    @GET("aopa-server/mobile/standard/options")
    fun getStandardList(
            @Query("licenseId") licenseId: String?,
            @Query("subjectId") subjectId: String?,
            @Query("platform") isPlatform: Int = 0
    ): LiveData<HttpResult<List<ExamStandardEntity>>>

    //查询评论列表
    @GET("comment-server/mobile/comment/page")
    fun getCourseCommentsList(
            @Query("topicId") topicId: String?,
            @Query("topicType") topicType: Int = 0,
            @Query("keywords") keywords: String? = null,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<CommentEntity?>>>

    //获取学员预约记录
    @GET("train-server/mobile/appointment/student")
    fun getStudentAppointmentRecord(
            @Query("subjectType") subjectType: Int = 0,
            @Query("id") id: String? = null,
            @Query("status") status: String?,
            @Query("licenseId") licenseId: String?,
            @Query("arrangementDate") arrangementDate: String?,
            @Query("gradeId") gradeId: String?,
            @Query("keywords") keywords: String? = "",
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20,
            @Query("openStatus") openStatus: Int = 0,
            @Query("queryType") queryType: Int = 0
    ): LiveData<HttpResult<BaseResponseList<AppointmentRecordEntity>>>

    //预约-获取预约列表
    @GET("train-server/mobile/appointment/user/page")
    fun getStudentAppointmentRecord(
            @Query("status") status: String?,
            @Query("licenseId") licenseId: String?,
            @Query("arrangementDate") arrangementDate: String?,
            @Query("keywords") keywords: String? = "",
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<AppointmentRecordEntity>>>

    //教练获取预约记录列表
    @GET("train-server/mobile/appointment/coach")
    fun getCoachAppointmentList(
            @Query("openStatus") openStatus: Int = 0,
            @Query("subjectType") subjectType: Int = 0,
            @Query("licenseId") licenseId: String? = null,
            @Query("status") status: String? = null,
            @Query("arrangementDate") arrangementDate: String? = null,
            @Query("appointmentId") appointmentId: String? = null,
            @Query("keywords") keywords: String? = null,
            @Query("gradeId") gradeId: String? = null,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<AppointmentRecordEntity>>>

    //获取预约配置
    @GET("train-server/mobile/appointment/config")
    fun getAppointmentConfig(): LiveData<HttpResult<AppointmentConfig>>

    //获取教练预约时段列表
    @GET("train-server/mobile/appointment/arrangement/coach")
    fun getAppointmentConfigForCoach(
            @Query("openStatus") code: Int = 0,
            @Query("keywords") keywords: String?,
            @Query("subjectType") subjectType: Int = 0,
            @Query("page") pageIndex: Int = 0,
            @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<AppointmentDateEntity>>>

    //获取预约记录的执照列表
    @GET("train-server/mobile/appointment/select/license")
    fun getAppointmentRecordLicenseList(
            @Query("openStatus") code: Int = 0,
            @Query("queryType") pass: Int = 0,
            @Query("roleType") role: Int = 0
    ): Observable<HttpResult<List<LicenseEntity>>>

    //获取学员可预约的执照列表
    @GET("train-server/mobile/appointment/student/license")
    fun getLicenseFeeList2(): Observable<HttpResult<List<LicenseEntity>>>

    //班级管理-获取教练学员备注的标签列表
    @GET("college-server/mobile/label")
    fun getCoachLabels(): Observable<HttpResult<List<CoachLabelEntity>>>

    //获取任务的预约学员列表
    @GET("drone-manage-record/mobile/train-record/appointment/task/list")
    fun getAppointmentTaskStudentList(
            @Query("taskId") taskId: String?,
            @Query("questionId") questionId: String?
    ): LiveData<HttpResult<MutableList<TaskAppointmentStudentEntity?>>>

    //获取考核的预约学员列表
    @GET("drone-manage-record/mobile/train-record/appointment/exam/list")
    fun getAppointmentExamStudentList(
        @Query("examId") taskId: String?
    ): LiveData<HttpResult<MutableList<TaskAppointmentStudentEntity?>>>

    //获取机构教练列表
    @GET("college-server/mobile/coach/page")
    fun getTenantCoachList(
        @Query("recommendStatus") recommendStatus: Int? =null,
        @Query("keywords") keywords: String? =null,
        @Query("page") pageIndex: Int=0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>>

    //获取推荐教练列表
    @GET("college-server/mobile/coach/tenant/recommended/list")
    fun getTenantRecommendCoachList(
        @Query("tenantId") tenantId: String?,
        @Query("keywords") keywords: String? = null,
        @Query("page") pageIndex: Int = 0,
        @Query("size") size: Int = Int.MAX_VALUE
    ): LiveData<HttpResult<MutableList<ClassCoachEntity>?>>

    //获取教练ucloud账号同步状态
    @GET("college-server/mobile/coach/sync/status")
    fun getCoachSyncUcloudStatus(
        @Query("id") coachId: String?
    ): LiveData<HttpResult<Boolean?>>

    //获取学员ucloud账号同步状态
    @GET("college-server/mobile/student/sync/status")
    fun getStudentSyncUcloudStatus(
        @Query("id") coachId: String?
    ): LiveData<HttpResult<Boolean?>>

    //查询学员实操课程表
    @GET("/project-server/app/timetable/practice/student")
    fun timeTablePracticeStudent(
        @Query("studentId") studentId: String?,
        @Query("beginDate") begin: String?,
        @Query("endDate") end: String?
    ): LiveData<HttpResult<List<TimeTableBean>>>

    //查询学员实操课程表
    @GET("/project-server/app/timetable/practice/student")
    fun timeTablePracticeStudent2(
        @Query("studentId") studentId: String?,
        @Query("beginDate") begin: String?,
        @Query("endDate") end: String?
    ): Observable<HttpResult<List<TimeTableBean>>>

    //获取课程项下的成绩记录
    @GET("course-server/mobile/course-item/detail/{id}/scores")
    fun getTrainRecordListForTask(
        @Path("id") courseItemId: String,
        @Query("page") pageIndex: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<FlyRecordEntity?>?>>

    //飞行记录-课程或任务关联的记录列表
    @GET("drone-manage-record/mobile/uav-fly-record/page/course-or-task")
    fun getTrainRecordListForCourse(
        @Query("flyContentSourceType") isStudentCourse: Int,
        @Query("courseItemId") courseItemId: String? = null,
        @Query("answerId") answerId: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("page") pageIndex: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<FlyRecordEntity>>>

    //预约关联的飞行记录列表
    @GET("drone-manage-record/mobile/uav-fly-record/page/reservation")
    fun getTrainRecordListForAppointment(
        @Query("appointmentId") trainTimeId: String?,
        @Query("page") current: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<FlyRecordEntity>>>

    /*
   教练评价飞行
   */

    //拉取飞行能力评价目录
    @GET("/comment-server/mobile/train-guide/getLabelList")
    fun getFlyGuideLabelList(): LiveData<HttpResult<List<FlyGuideParentEntity>>>


    //学员飞行指导标签统计
    @GET("comment-server/mobile/train-guide/getTrainGuideStudentLabelStatics")
    fun getGuideLabelsStatistics(): LiveData<HttpResult<List<FlyGuideChildEntity>>>

    //获取飞行能力评价信息
    @GET("/comment-server/mobile/train-guide/getTrainGuide")
    fun getFlyGuideDetail(@Query("id") id: String?): LiveData<HttpResult<FlyGuideDetailEntity>>

    //提交飞行能力评价
    @Headers("Content-Type: application/json")
    @POST("/comment-server/mobile/train-guide/trainGuide")
    fun submitFlyGuide(@Body body: RequestBody): LiveData<HttpResult<Any>>

    //根据星级获取飞行评价标签
    @GET("/comment-server/mobile/take-fly-evaluate/getStarsLabelList")
    fun getFlyAppraiseLabelList(@Query("stars") id: Int): LiveData<HttpResult<List<FlyGuideChildEntity>>>

    //提交飞行完成评价
    @Headers("Content-Type: application/json")
    @POST("/comment-server/mobile/take-fly-evaluate/takeFlyEvaluate")
    fun submitFlyAppraise(@Body body: RequestBody): LiveData<HttpResult<Any>>

    //获取飞行完成评价信息
    @GET("/comment-server/mobile/take-fly-evaluate/getTakeFlyEvaluate")
    fun getFlyAppraiseDetail(@Query("id") id: String?): LiveData<HttpResult<FlyAppraiseDetailEntity>>

    //获取用户飞行统计信息
    @GET("drone-manage-record/mobile/uav-fly-record/user/statistics")
    fun getStudentFlyStatisticsData(): LiveData<HttpResult<FlyStatisticsEntity>>

    //教练获取班级飞行统计信息
    @GET("drone-manage-record/mobile/uav-fly-record/coach/statistics")
    fun getCoachFlyStatisticsData(@Query("gradeId") gradeIs: String?): LiveData<HttpResult<FlyStatisticsEntity>>

    //获取当前考试的监控信息
    @GET("drone-manage-record/mobile/evaluate/coach/current-exam")
    fun getExamMonitorInfo(@Query("examId") recordId: String?): LiveData<HttpResult<UavEvaluateInfo?>>

    //紧急返航-记录列表
    @GET("drone-manage-record/mobile/ground-station/emergency-return/record/page")
    fun getEmergencyReturnRecordPage(
        @Query("keywords") keywords: String?,
        @Query("gradeId") gradeId: String?,
        @Query("pass") pass: String? = null,
        @Query("startTime") startTime: Long? = null,
        @Query("endTime") endTime: Long? = null,
        @Query("page") pageIndex: Int = 0,
        @Query("size") size: Int = 20,
        @Query("orders[0].column") order: String? = "create_time",
        @Query("orders[0].asc") result: Boolean = false
    ): LiveData<HttpResult<BaseResponseList<RePlannedRecordEntity>>>

    //紧急返航-记录详情
    @GET("drone-manage-record/mobile/ground-station/emergency-return/record/{id}")
    fun getEmergencyReturnRecordDetail(
        @Path("id") recordId: String
    ): LiveData<HttpResult<StationPracticeDetailEntity?>>
}
