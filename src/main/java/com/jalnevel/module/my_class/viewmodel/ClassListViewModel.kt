/*
 * Exposes the class module's network calls to screens. Each method gets a Retrofit service from
 * HttpManager, either this module's Api or the shared CommonApi, and returns that service's
 * LiveData without transforming it. No state is kept between calls. Methods that post data
 * serialize a map with Gson into a JSON RequestBody, except switchTenant, which sends form fields.
 */
package com.jalnevel.module.my_class.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ClassScheduleEntity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.my_class.bean.AuditStudentEntity
import com.jalnevel.module.my_class.bean.UnreadMsgEntity
import com.jalnevel.module.my_class.http.Api
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no fields, so every method can be called in any order and each call starts its own
 * request.
 */
class ClassListViewModel(application: Application) : BaseViewModel(application) {

    fun getMyClassForStudent(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForStudent()
    }

    fun getMyClassForCoach(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForCoach()
    }

    fun getClassListAll(
         enrollStatus : String?,
         joinType : String?,
         trainingMode : String?,
         keywords : String?,
         licenseId : String?,
         majorId : String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<ClassEntity>> > {
        // pageIndex goes to the page query parameter and size is omitted, so the Api default of 20
        // applies. For example, pageIndex 2 requests page=2&size=20.
        return HttpManager.getService(
            Api::class.java
        ).getClassListALL(enrollStatus,joinType,trainingMode,keywords,licenseId, majorId, pageIndex)
    }
    fun getClassByContentId(
        contentId: String
    ): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(Api::class.java).getClassByContentId(contentId)
    }

    fun exchangeClass(map: Map<String, Any>): LiveData<HttpResult<List<ClassEntity>?>> {
        // Gson serializes the map by reflection. Each value is written as its runtime type, so a
        // caller can nest lists or objects under a key.
        val content = GsonBuilder().create().toJson(map)
        // The media type string is a fixed valid literal, so the body carries application/json
        // with UTF-8, and content is encoded in that charset.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(CommonApi::class.java).exchangeClass(body)
    }

    /**
     * 获取班级课程表
     */
    fun getClassScheduleList(classId: String): LiveData<HttpResult<List<ClassScheduleEntity>>> {
        return HttpManager.getService(Api::class.java).getClassScheduleList(classId)
    }

    /**
     * 学生申请加入班级
     */
    fun joinClass(gradeId: String): LiveData<HttpResult<Any?>> {
        // Only the gradeId key is set, so the posted JSON has the form {"gradeId":"<id>"}.
        val map = HashMap<String, Any>(4)
        map["gradeId"] = gradeId
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(CommonApi::class.java).joinClass(body)
    }

    /**
     * 普通用户申请加入班级
     */
    fun joinClassForNormalUser(gradeId: String, tenantId: String): LiveData<HttpResult<SwitchTenantsBean?>> {
        // Both keys go into one JSON object, for example {"gradeId":"g1","tenantId":"t1"}. Key
        // order in the output follows HashMap iteration and is not fixed.
        val map = HashMap<String, Any>(4)
        map["gradeId"] = gradeId
        map["tenantId"] = tenantId
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(CommonApi::class.java).joinClassForNormalUser(body)
    }

    /**
     * 获取班级教师列表
     */
    fun getClassCoachList(gradeId: String): LiveData<HttpResult<List<ClassCoachEntity>>> {
        return HttpManager.getService(Api::class.java).getClassCoachList(gradeId)
    }

    /**
     * 获取班级学员列表
     */
    fun getClassStudentList(gradeId: String): LiveData<HttpResult<List<ClassStudentEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getClassStudentList(gradeId)
    }

    /**
     * 获取学员信息
     */
    fun getStudentInfo(): LiveData<HttpResult<StudentInfoEntity?>> {
        return HttpManager.getService(CommonApi::class.java).getStudentInfo()
    }

    /**
     * 教师获取审核学员信息列表
     */
    fun getCoachAuditList(classId: String, pageIndex: Int): LiveData<HttpResult<BaseResponseList<AuditStudentEntity>>> {
        // classId becomes the gradeId query parameter. Size falls back to the Api default of 20
        // per page.
        return HttpManager.getService(Api::class.java).getCoachAuditList(classId, pageIndex)
    }

    /**
     * 教师审核学员
     */
    fun auditStudentApplying(map: Map<String, Any>): LiveData<HttpResult<Any>> {
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        // The Api method also declares a JSON Content-Type header for this request, alongside the
        // media type set on the body above.
        return HttpManager.getService(Api::class.java).auditStudentApplying(body)
    }

    /**
     * 老师获取未读消息
     */
    fun getUnreadMsgForCoach(classId: String): LiveData<HttpResult<UnreadMsgEntity>> {
        return HttpManager.getService(Api::class.java).getUnreadMsgForCoach(classId)
    }

    /**
     * 学生获取未读消息
     */
    fun getUnreadMsgForStudent(classId: String): LiveData<HttpResult<UnreadMsgEntity>> {
        return HttpManager.getService(Api::class.java).getUnreadMsgForStudent(classId)
    }

    /**
     * 班级二维码
     */
    fun getClassQrCodeUrl(classId: String): LiveData<HttpResult<String>> {
        return HttpManager.getService(Api::class.java).getClassQrCodeUrl(classId)
    }

    /**
     * 班级详情
     */
    fun getClassDetail(classId: String): LiveData<HttpResult<ClassEntity>> {
        return HttpManager.getService(Api::class.java).getClassDetail(classId)
    }

    /**
     * 切换租户
     */
    fun switchTenant(id: String): LiveData<HttpResult<SwitchTenantsBean>> {
        // Sent as a form field named targetTenant, not as JSON.
        val map = HashMap<String, String>(2)
        map["targetTenant"] = id
        return HttpManager.getService(Api::class.java).switchTenant(map)
    }

    /**
     * 申请加入专业
     */
    fun joinMajor(map: Map<String, Any>): LiveData<HttpResult<Any?>> {
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(CommonApi::class.java).joinMajor(body)
    }

    /**
     * 获取需要补课的课程列表
     */
    fun getRepairSubjectCourseList(studentId:String? = null): LiveData<HttpResult<List<CourseEntity>>> {
        // The two middle arguments are always null and the last is fixed at 1.
        // RepairCourseMarkViewModel's version of this call defaults that last argument to 2 and
        // lets callers change it.
        return HttpManager.getService(CommonApi::class.java).getSubjectCourseList(studentId, null, null, 1)
    }

    /**
     * 获取需要补课的章节列表
     */
    fun getRepairSubjectChapterList(courseId: String, studentUserId: String? = null): LiveData<HttpResult<List<SubjectChapterEntity>>> {
        // Forwards a fixed 1 as the last argument. studentUserId stays null unless a caller passes
        // one.
        return HttpManager.getService(CommonApi::class.java).getSubjectChapterList(courseId, studentUserId, 1)
    }
}
