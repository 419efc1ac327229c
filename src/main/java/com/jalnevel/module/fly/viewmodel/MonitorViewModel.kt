/*
 * Wraps the network requests behind the flight-control monitoring screens as one-line ViewModel
 * methods. Each method asks HttpManager for the Api or CommonApi service and returns what that
 * call returns, typed as LiveData of HttpResult where the signature says so. Read requests pass
 * ids, codes and filters straight through, keeping their null or default values. Write requests
 * that take a map first serialize it to JSON with a new Gson and wrap it in a UTF-8 JSON request
 * body. The class holds no state of its own, so calls need no particular order.
 */
package com.jalnevel.module.fly.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TemporaryStudentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Has no fields and calls HttpManager.getService on every invocation, so callers observe the
 * returned LiveData rather than reading values kept in this ViewModel.
 */
class MonitorViewModel(application: Application) : BaseViewModel(application) {

    //获取教官最近飞控教学列表
    fun getCoachRecentFlyTeachList(keywords: String? = null): LiveData<HttpResult<List<TrainRecordEntity>>> =
            HttpManager.getService(Api::class.java).getCoachRecentFlyTeachList(keywords)

    /**
     * Uses CommonApi, not Api, and passes the id unchanged.
     */
    fun getMonitorInfo(id: String) =
            HttpManager.getService(CommonApi::class.java).getMonitorInfo(id)

    /**
     * 获取我的班级
     */
    fun getMyClassForCoach() =
            HttpManager.getService(CommonApi::class.java).getMyClassForCoach()

    /**
     * 班级学生列表
     */
    fun getClassStudentList(gradeId: String) =
        HttpManager.getService(CommonApi::class.java).getClassStudentList(gradeId)

    /**
     * 获取学员的飞控状态
     */
    fun getStudentFlyStatus(studentId: String): LiveData<HttpResult<List<TrainRecordEntity>>> =
        HttpManager.getService(Api::class.java).getStudentFlyStatus(studentId)

    /**
     * 获取机构的场地列表
     */
    fun getMyFieldListDetail(): LiveData<HttpResult<List<FieldInfoEntity>>> =
        HttpManager.getService(Api::class.java).getMyFieldListDetail()

    /**
     * 获取机构的场地列表
     */
    fun getMyFieldList(): LiveData<HttpResult<List<FieldInfoEntity>>> =
        HttpManager.getService(Api::class.java).getMyFieldList()

    /**
     * Forwards the field id to Api.deleteField; the result type is whatever that interface
     * declares.
     */
    fun deleteField(id: String) =
            HttpManager.getService(Api::class.java).deleteField(id)

    /**
     * 创建场地
     */
    fun updateFieldInfo(map: Map<String, Any?>): LiveData<HttpResult<FieldInfoEntity>> {
        // Default Gson settings leave serializeNulls off, so map entries whose value is null are
        // dropped from the JSON; for example mapOf("id" to "7", "name" to null) becomes
        // {"id":"7"}.
        val gson = GsonBuilder().create()
        // The media type string is a fixed, well-formed literal, so toMediaTypeOrNull yields a
        // non-null type here. The same literal and serialization appear in every map-taking method
        // below.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), gson.toJson(map))
        // The caller receives LiveData carrying the saved FieldInfoEntity; nothing here inspects
        // or holds the result.
        return HttpManager.getService(Api::class.java).updateFieldInfo(body)
    }

    /**
     * Only fieldCode is required, and the rest are forwarded in the same order. queryType and
     * platform default to 0 and the nullable filters default to null, so a call with just a code
     * sends 0, null, 0 and null for them.
     */
    fun getFieldListByCode(fieldCode: String, fieldSecondCode: String?,queryType: Int=0,uavSerial:String?=null,platform: Int=0,keywords:String?=null): LiveData<HttpResult<List<FieldInfoEntity>>> =
            HttpManager.getService(Api::class.java).getFieldListByCode(fieldCode, fieldSecondCode,queryType,uavSerial,platform,keywords)

    /**
     * Both fieldId and fieldSecondCode are non-null here, unlike getFieldListByCode, where the
     * second code may be null.
     */
    fun getPoliceFieldPoints(fieldId: String, fieldSecondCode: String): LiveData<HttpResult<FieldInfoEntity>> =
            HttpManager.getService(Api::class.java).getPoliceFieldPoints(fieldId, fieldSecondCode)

    /**
     * 教官或学生可使用的飞机列表
     */
    fun getMyUavList(platform: Int = 0): LiveData<HttpResult<List<UavEntity>>> =
        HttpManager.getService(CommonApi::class.java).getMyUavList(platform = platform)
    /**
     * 拼装班级二维码
     */
    fun getClassQrCodeUrl(classId: String) =
            HttpManager.getService(Api::class.java).getClassQrCodeUrl(classId)

    /**
     * 获取飞行指南标签
     */
    fun getFlyGuideLabelList() =
            HttpManager.getService(Api::class.java).getFlyGuideLabelList()

    /**
     * 提交飞行指南
     */
    fun submitFlyGuide(map: Map<String, Any?>) = HttpManager.getService(Api::class.java).submitFlyGuide(
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)))

    /**
     * studentId is required, while subjectId, trainable and userId default to null; userId is the
     * only one passed by name.
     */
    fun getSubjectCourseList(studentId: String, subjectId: String? = null, trainable: Int? = null,userId: String?=null) =
            HttpManager.getService(CommonApi::class.java).getSubjectCourseList(studentId, subjectId, trainable, userId = userId)

    /**
     * Despite this method's name, it forwards to CommonApi.getSubjectChapterList with the course
     * id and the student's user id, in that order.
     */
    fun getChapterHasSubject(courseId: String, studentUserId: String) =
            HttpManager.getService(CommonApi::class.java).getSubjectChapterList(courseId, studentUserId)

    /**
     * Both filters are optional and default to null, so a call with no arguments forwards two
     * nulls.
     */
    fun getStudentTaskListHasSubject(studentId: String? = null, subjectId: String? = null) =
            HttpManager.getService(Api::class.java).getStudentTaskListHasSubject(studentId, subjectId)

    /**
     * Takes one task id and forwards it unchanged to Api.
     */
    fun getTaskTopicHasSubject(taskId: String) =
            HttpManager.getService(Api::class.java).getTaskTopicHasSubject(taskId)

    /**
     * licenseId comes first yet is optional, while subjectId is required. Callers that skip
     * licenseId must therefore name subjectId, as in getStandardList(subjectId = "s1"). platform
     * defaults to 0.
     */
    fun getStandardList(licenseId: String? = null, subjectId: String, platform: Int = 0) =
            HttpManager.getService(Api::class.java).getStandardList(licenseId, subjectId, platform)

    /**
     * Fetches one standard by its id through Api.
     */
    fun getStandardDetail(id: String) =
            HttpManager.getService(Api::class.java).getStandardDetail(id)

    /**
     * Returns the record id created by the server as a String inside HttpResult.
     */
    fun createTrainRecordId(map: Map<String, Any?>): LiveData<HttpResult<String>> {
        // The map is encoded the same way as in updateFieldInfo, so null entries are left out of
        // the request.
        return HttpManager.getService(Api::class.java).createTrainRecordId(
                RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map))
        )
    }

    /**
     * 飞控自由飞行科目列表
     */
    fun getAllFlySubject(): LiveData<HttpResult<List<SubjectContentEntity>>> =
            HttpManager.getService(Api::class.java).getAllFlySubject()

    /**
     * 学生练习飞控科目
     */
    fun getPracticeFlySubject(fieldCode: String, studentUserId: String) =
        HttpManager.getService(Api::class.java).getPracticeFlySubject(fieldCode, studentUserId)

    /**
     * 根据SN获取基站信息
     */
    fun getBaseStationInfo(sn: String) = HttpManager.getService(Api::class.java).getBaseStationInfo(sn)

    /**
     * Both filters are nullable and default to null, so getAllLicense() with no arguments forwards
     * two nulls.
     */
    fun getAllLicense(subjectId: String? = null, platform: Int? = null)
            = HttpManager.getService(Api::class.java).getAllLicense(subjectId, platform)

    /**
     * Forwards the id unchanged to Api.getNextSubject.
     */
    fun getNextSubject(id: String) =
            HttpManager.getService(Api::class.java).getNextSubject(id)

    /**
     * Forwards the id unchanged to Api.getFixedWingList.
     */
    fun getFixedWingList(id: String) =
            HttpManager.getService(Api::class.java).getFixedWingList(id)

    /**
     * 获取固定翼实时指标数据
     */
    fun getUavUseStatus(sn: String) =
            HttpManager.getService(Api::class.java).getUavUseStatus(sn)

    /**
     * uavId is required, but fieldId may be null; both go through unchanged.
     */
    fun getFenceInfo(uavId: String, fieldId: String?) =
            HttpManager.getService(Api::class.java).getFenceInfo(uavId, fieldId)

    /**
     * Builds the request entity here instead of taking a map, so callers supply only the name.
     */
    fun addTemporaryStudent(names: String): LiveData<HttpResult<TemporaryStudentEntity>> {
        // A new entity is created on each call, so separate calls never share or mutate one
        // instance.
        val temporaryStudentEntity = TemporaryStudentEntity()
        // The given string is stored as the name as-is, with no trimming or splitting.
        temporaryStudentEntity.name = names
        // studentType is fixed to 2 for every student added through this method, and callers
        // cannot choose another value.
        temporaryStudentEntity.studentType = 2
        // The caller gets LiveData of the TemporaryStudentEntity that CommonApi returns, not the
        // local object built above.
        return HttpManager.getService(CommonApi::class.java).addTemporaryStudent(temporaryStudentEntity)
    }

    /**
     * Sends no filters or paging arguments to CommonApi.getTemporaryStudentList.
     */
    fun getTemporaryStudentList() =
            HttpManager.getService(CommonApi::class.java).getTemporaryStudentList()

    /**
     * 考试班级列表
     * @param examId 考试ID
     */
    fun coachExamGradeList(examId: String) =
        HttpManager.getService(CommonApi::class.java).coachExamGradeList(examId)


    /**
     * 考试学生列表
     */
    fun examStudentList(examId: String? = null, gradeId: String? = null,
                        keywords: String? = null, page: Int? = null,
                        pageSize: Int? = null, pass: Int? = null,
                        status: Int? = null) =
        HttpManager.getService(CommonApi::class.java).examStudentPage(examId, gradeId,keywords,page,pageSize ?: 30,pass = pass,status = status)

    /**
     * 考试添加学生
     */
    fun addExamStudent(map: Map<String, Any?>): LiveData<HttpResult<EmptyBean?>> =
            HttpManager.getService(CommonApi::class.java).addExamStudent(
                    RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)))

    /**
     * 考场实时画面
     * @param examId 考试ID
     */
    fun getExamMonitorInfo(examId: String) =
            HttpManager.getService(Api::class.java).getExamMonitorInfo(examId)

    /**
     * 获取证照费用配置信息
     */
    fun getLicenseFeeList() =
            HttpManager.getService(CommonApi::class.java).getLicenseFeeList()

    /**
     * 获取机构教官飞控同步雷云状态
     */
    fun getCoachSyncUcloudStatus(coachId: String) =
        HttpManager.getService(Api::class.java).getCoachSyncUcloudStatus(coachId)


    /**
     * 获取飞控机构教官同步雷云状态
     */
    fun getStudentSyncUcloudStatus(coachId: String) =
        HttpManager.getService(Api::class.java).getStudentSyncUcloudStatus(coachId)


    /**
     * 设置机构教官飞控同步雷云状态
     * 机构教官飞控
     */
    fun changeCoachSyncUcloudStatus(map:Map<String,Any>) =
        HttpManager.getService(Api::class.java).changeCoachSyncUcloudStatus(
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)))

    /**
     * 设置机构教官飞控同步雷云状态
     * 学生飞控
     */
    fun changeStudentSyncUcloudStatus(map:Map<String,Any>) =
        HttpManager.getService(Api::class.java).changeStudentSyncUcloudStatus(
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)))


    /**
     * 实时开始固定翼AI评分
     */
    fun startFixWingAIScore(id: String) =
            HttpManager.getService(Api::class.java).startFixWingAIScore(id)

    /**
     * 获取考试列表
     */
    fun getCoachExams() =
        HttpManager.getService(CommonApi::class.java).getCoachExams(null,"","","","1",0,"4")

    /**
     * 获取任务列表
     */
    fun getTasksList() =
        HttpManager.getService(CommonApi::class.java).getTasksList(null, null, 0, Int.MAX_VALUE, 1, null, "1", "1")

    /**
     * 获取考试、题目列表
     * @param taskId 任务ID
     */
    fun tasksDetails(taskId: String) =
        HttpManager.getService(CommonApi::class.java).tasksDetails(taskId)


    /**
     * 获取任务学生列表
     */
    fun getAppointmentTaskStudentList(id: String, questionId: String) =
        HttpManager.getService(Api::class.java).getAppointmentTaskStudentList(id, questionId)

    /**
     * 获取考试的学生列表
     */
    fun getAppointmentExamStudentList(id: String) =
        HttpManager.getService(Api::class.java).getAppointmentExamStudentList(id)


    /**
     * 获取批改任务的学生列表
     * @param taskId 任务ID
     * @param classId 班级ID
     */
    fun getCorrectStudentTaskPage(taskId: String, classId: String,questionId: String) =
        HttpManager.getService(CommonApi::class.java).getCorrectStudentTaskPage(taskId, classId,null,0, Int.MAX_VALUE,null,
            questionId)

    /**
     * 前台获取学员证照列表
     * @param studentId 学生ID
     */
    fun getStudentLicenseList(studentId: String)
            = HttpManager.getService(Api::class.java).getStudentLicenseList(studentId)

    /**
     * 获取任务班级列表
     * @param taskId 任务ID
     */
    fun getTaskClassList(taskId: String) =
        HttpManager.getService(CommonApi::class.java).getTaskClassList(taskId)


    /**
     * 获取飞行坏点
     */
    fun getErrorInfoList(sn: String)
            = HttpManager.getService(Api::class.java).getErrorInfoList(sn)

    /**
     * Forwards the id unchanged to Api.getLampInfo; like the other methods, it keeps nothing
     * between calls.
     */
    fun getLampInfo(id: String) =
            HttpManager.getService(Api::class.java).getLampInfo(id)

}
