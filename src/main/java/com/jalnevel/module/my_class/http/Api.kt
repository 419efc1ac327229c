/*
 * Declares the Retrofit endpoints for class lists, timetables, coaches, student approval, unread
 * messages, QR codes, tenant switching, exams and course-record reset. Every method returns
 * LiveData wrapping an HttpResult, so the Retrofit instance that builds this interface needs a
 * call adapter that produces LiveData. The view models in this module get an instance through
 * HttpManager.getService and return each LiveData unchanged. Paged queries default to page 0 and
 * size 20. Nullable query arguments left null are dropped from the URL by Retrofit, so
 * getClassListALL called with only keywords sends just keywords, page=0 and size=20.
 */
package com.jalnevel.module.my_class.http

import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ClassScheduleEntity
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.my_class.bean.AuditStudentEntity
import com.jalnevel.module.my_class.bean.ExamBean
import com.jalnevel.module.my_class.bean.UnreadMsgEntity
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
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

/**
 * Retrofit builds the implementation of this interface from the annotations, so changing a path,
 * parameter name or HTTP verb here changes the request that goes to the server.
 */
interface Api {

    companion object{
        /**
         * Must stay a compile-time constant, because annotation arguments such as the paths below
         * can only concatenate constants. Only some paths are prefixed with it, so changing its
         * value moves only those endpoints.
         */
        private const val GATEWAY = ""
    }

    /**
     * 获取班级列表
     */
    @GET("college-server/mobile/grade")
    fun getClassListALL(
         @Query("enrollStatus") enrollStatus : String? = null,
         @Query("joinType") joinType : String? = null,
         @Query("trainingMode") trainModel : String? = null,
         @Query("keywords") keywords : String? = null,
         @Query("licenseId") licenseId : String? = null,
         @Query("majorId") majorId : String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<ClassEntity>>>

    /**
     * 获取班级列表
     */
    @GET("college-server/mobile/grade/resource/grade")
    fun getClassByContentId(@Query("contentId") contentId: String): LiveData<HttpResult<List<ClassEntity>>>

    /**
     * 获取课程班级表
     */
    @GET(GATEWAY + "college-server/mobile/grade/{gradeId}/timetable")
    fun getClassScheduleList(@Path("gradeId") gradeId: String): LiveData<HttpResult<List<ClassScheduleEntity>>>

    /**
     * 获取教师列表
     */
    @GET(GATEWAY + "college-server/mobile/grade/coach")
    fun getClassCoachList(@Query("gradeId") gradeId: String): LiveData<HttpResult<List<ClassCoachEntity>>>

    /**
     * 获取教师审核学员信息列表
     */
    @GET("college-server/mobile/coach/approval")
    fun getCoachAuditList(
        @Query("gradeId") gradeId: String,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<AuditStudentEntity>>>

    /**
     * 教师审核学生
     */
    @Headers("Content-Type: application/json")
    @POST("college-server/mobile/coach/approval")
    fun auditStudentApplying(@Body body: RequestBody): LiveData<HttpResult<Any>>

    /**
     * 老师获取未读消息
     */
    @GET(GATEWAY + "college-server/mobile/grade/msg/coach")
    fun getUnreadMsgForCoach(@Query("gradeId") gradeId: String): LiveData<HttpResult<UnreadMsgEntity>>

    /**
     * 学生获取未读消息
     */
    @GET(GATEWAY + "college-server/mobile/grade/msg/student")
    fun getUnreadMsgForStudent(@Query("gradeId") gradeId: String): LiveData<HttpResult<UnreadMsgEntity>>

    /**
     * 班级二维码
     */
    @GET(GATEWAY + "college-server/mobile/grade/qr-code")
    fun getClassQrCodeUrl(@Query("gradeId") gradeId: String): LiveData<HttpResult<String>>

    /**
     * 班级详情
     */
    @GET(GATEWAY + "college-server/mobile/grade/qr/detail")
    fun getClassDetail(@Query("gradeId") gradeId: String): LiveData<HttpResult<ClassEntity>>

    /**
     * Form-encoded: each map entry becomes one form field in the PUT body.
     * ClassListViewModel.switchTenant sends a single targetTenant entry. Retrofit rejects a null
     * key or value in this map.
     */
    @FormUrlEncoded
    @PUT(GATEWAY + "college-server/mobile/tenant/switch")
    fun switchTenant(@FieldMap map: Map<String, String>): LiveData<HttpResult<SwitchTenantsBean>>

    /**
     * 学员考试列表
     */
    @GET("study-task-server/mobile/exam/studentMyExams")
    fun studentMyExams(
        //班级id
        @Query("gradeId") gradeId: String,
        @Query("keywords") keywords: String,
        @Query("status") status: String,
        @Query("type") type: String,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<ExamBean>>>

    /**
     * 重置驾培班课程学习记录
     */
    @DELETE("college-server/mobile/student/timetable/records")
    fun resetLicenseStudyRecord(@Query("contentId") contentId:String,@Query("gradeId") gradeId:String):LiveData<HttpResult<Any>>
}
