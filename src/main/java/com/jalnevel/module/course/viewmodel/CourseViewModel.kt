/*
 * Wraps the course module's network requests for the screens that list, show, collect, comment on
 * and score courses. Each method looks up a service through HttpManager.getService, for either the
 * module's Api or the shared CommonApi, and returns the LiveData that call produces. The class
 * therefore keeps no state, and its methods can be called in any order. Most methods pass their
 * arguments straight through. Five of them first turn a map into a JSON request body, and
 * courseItemRecordScore also builds that map itself from typed parameters.
 */
package com.jalnevel.module.course.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CourseAppraiseEntity
import com.jalnevel.module.common.bean.CourseCategoryEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.LicenseAndMajorEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.course.bean.CourseDetailEntity_Item
import com.jalnevel.module.course.bean.FreeCourseEntity
import com.jalnevel.module.course.bean.SimulationRecordEntity
import com.jalnevel.module.course.bean.TrainingRecordBean
import com.jalnevel.module.course.bean.TrainingRecordExtData
import com.jalnevel.module.course.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no fields of its own and only forwards the Application to BaseViewModel, so each call
 * yields a new LiveData that the caller must observe on its own.
 */
class CourseViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 我的课程列表
     * @param tenantId String 租户ID
     * @param courseCategoryId String 课程分类ID
     * @param gradeId String 课程级别
     * @param licenseId String 驾照
     * @param majorId String 机型
     * @param keywords String 课程关键字
     */
    fun getMyCourseList(
            tenantId: String?, courseCategoryId: String?, gradeId: String?, licenseId: String?,
            majorId: String?, keywords: String?, pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> =
            HttpManager.getService(Api::class.java).getMyCourseList(
                    tenantId, courseCategoryId, gradeId, licenseId, majorId, keywords, pageIndex
            )

    /**
     * 获取所有课程
     */
    fun getAllCourseList(
            courseCategoryId: String?, licenseId: String?, majorId: String?, keywords: String?, pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> =
            HttpManager.getService(Api::class.java).getAllCourseList(
                    courseCategoryId, licenseId, majorId, keywords, pageIndex
            )

    /**
     * 获取所有课程(教练端)
     */
    fun getAllCourseListForCoach(
            courseCategoryId: String? = null,
            licenseId: String? = null,
            majorId: String? = null,
            keywords: String? = null,
            pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> =
            HttpManager.getService(Api::class.java).getAllCourseListForCoach(
                    courseCategoryId, licenseId, majorId, keywords, pageIndex
            )

    /**
     * 推荐课程列表
     * @param courseCategoryId String 分类ID
     * @param keywords String 关键词
     * @param pageIndex Int 页码
     */
    fun getRecommendCourseList(
            courseCategoryId: String?, keywords: String?, pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> =
            HttpManager.getService(Api::class.java).getRecommendCourseList(
                    courseCategoryId, keywords, pageIndex
            )

    /**
     * 公共课程列表
     * @param courseCategoryId String 分类ID
     * @param keywords String 关键词
     * @param pageIndex Int 页码
     */
    fun getPublicCourseList(
            courseCategoryId: String?, keywords: String?, pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> =
            HttpManager.getService(Api::class.java).getPublicCourseList(
                    courseCategoryId, keywords, pageIndex
            )

    /**
     * 自己班级下的所有课程列表
     * @param courseCategoryId 课程类型Id(微课选择传此字段/模拟考)
     * @param gradeId 级别
     * @param licenseId 驾照
     * @param majorId 机型
     * @param keywords 关键词
     * @param pageIndex 页码
     */
    fun getClassCourseList(
            courseCategoryId: String?,
            gradeId: String?,
            licenseId: String?,
            majorId: String?,
            keywords: String?,
            pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> =
            HttpManager.getService(Api::class.java).getClassCourseList(
                    courseCategoryId,
                    gradeId,
                    licenseId,
                    majorId,
                    keywords,
                    pageIndex
            )

    /**
     * 获取课程详情
     * @param id 课程ID
     */
    fun getCourseDetail(
        id: String,
        clientType: Int? = null,
        tenantId: String? = null,
        comboId: String? = null
    ): LiveData<HttpResult<CourseEntity>> =
        HttpManager.getService(CommonApi::class.java).getCourseDetail(id, clientType, tenantId, comboId)

    /**
     * 获取课程的总级别
     */
    fun getLicenseList(courseId: String): LiveData<HttpResult<List<LicenseEntity>>> =
            HttpManager.getService(Api::class.java).getLicenseList(courseId)

    /**
     * 学员班级列表
     */
    fun getMyClassForStudent(): LiveData<HttpResult<List<ClassEntity>>> =
        HttpManager.getService(CommonApi::class.java).getMyClassForStudent()

    /**
     * 教练端班级列表
     */
    fun getMyClassForCoach(): LiveData<HttpResult<List<ClassEntity>>> =
        HttpManager.getService(CommonApi::class.java).getMyClassForCoach()

    /**
     * 课程item详情
     * @param id 课程item id
     */
    fun getCourseItemDetail(id: String): LiveData<HttpResult<CourseDetailEntity_Item>> =
            HttpManager.getService(Api::class.java).getCourseItemDetail(id)

    /**
     * 理论课or模拟考Item详情
     */
    fun getCourseItemDetailForSubject(id: String): LiveData<HttpResult<SubjectChapterEntity>> =
            HttpManager.getService(Api::class.java).getCourseItemDetailForSubject(id)

    /**
     * 提交视频学习进度
     */
    fun postVideoProgress(map: HashMap<String, Any>): LiveData<HttpResult<Any>> {
        // The service is looked up again on every call rather than cached in a field, which keeps
        // this class stateless.
        val service = HttpManager.getService(Api::class.java)
        // A new default Gson is built per call and turns the map into a flat JSON object. Two
        // entries give two keys, for example {"a":"c1","b":30}. Key order follows HashMap
        // iteration, not the order in which keys were put.
        val content = GsonBuilder().create().toJson(map)
        // The media type string parses, so toMediaTypeOrNull yields a JSON type whose charset
        // parameter makes the string be encoded as UTF-8 bytes.
        val body = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                content
        )
        // The body is the only argument, so every key the endpoint reads must already be in the
        // caller's map.
        return service.postVideoProgress(body)
    }

    /**
     * 新增课程学习记录
     */
    fun addCourse(courseId: String): LiveData<HttpResult<Any>> =
            HttpManager.getService(Api::class.java).addCourse(courseId)

    /**
     * 获取课程分类列表
     */
    fun getCourseCategory(
        platform: Boolean,
        businessType: Int? = null
    ): LiveData<HttpResult<List<CourseCategoryEntity>>> =
            HttpManager.getService(Api::class.java).getCourseCategory(platform, businessType = businessType)

    /**
     * 所有总级别+机型
     */
    fun getAllLicenseAndMajor(): LiveData<HttpResult<LicenseAndMajorEntity>> =
            HttpManager.getService(Api::class.java).getAllLicenseAndMajor()

    /**
     * 课程评分详情
     */
    fun getCourseAppraiseDetail(courseId: String): LiveData<HttpResult<CourseAppraiseEntity>> =
            HttpManager.getService(Api::class.java).getCourseAppraiseDetail(courseId)

    /**
     * 评论/回复的列表
     */
    fun getCourseCommentsList(courseId: String, pageIndex: Int): LiveData<HttpResult<BaseResponseList<CommentEntity>>> =
            HttpManager.getService(Api::class.java).getCourseCommentsList(courseId, currentPage = pageIndex)

    /**
     * 提交课程评论
     */
    fun commitCourseComments(map: Map<String, Any>): LiveData<HttpResult<Any>> {
        // Follows the same map-to-JSON path as postVideoProgress. Because the parameter is a
        // read-only Map, callers may pass an immutable map.
        val service = HttpManager.getService(Api::class.java)
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                content
        )
        // Returns the endpoint's LiveData unchanged. Nothing is observed or transformed here.
        return service.commitCourseComments(body)
    }

    /**
     * 课程收藏/取消收藏
     */
    fun collectCourse(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        // This method accepts null values. A Gson built without serializeNulls leaves such entries
        // out, so {"a":"c1","b":null} is sent as {"a":"c1"}.
        val service = HttpManager.getService(Api::class.java)
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                content
        )
        // The JSON body is the only thing sent, so the same endpoint serves both collecting and
        // uncollecting, depending solely on the map's contents.
        return service.collectCourse(body)
    }

    /**
     * 获取学生信息
     */
    fun getStudentInfo(): LiveData<HttpResult<StudentInfoEntity?>> =
        HttpManager.getService(CommonApi::class.java).getStudentInfo()

    /**
     * 获取免费课程列表
     */
    fun getFreeCourseList(id: String): LiveData<HttpResult<List<FreeCourseEntity>>> =
            HttpManager.getService(Api::class.java).getFreeCourseList(id)

    /**
     * 领取免费课程
     */
    fun receiveFreeCourse(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        // As in collectCourse, keys mapped to null are dropped from the JSON rather than sent as
        // null values.
        val service = HttpManager.getService(Api::class.java)
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                content
        )
        // Returns the endpoint's LiveData directly. Nothing in this class records whether a course
        // was already received.
        return service.receiveFreeCourse(body)
    }

    /**
     * 学生租户列表
     */
    fun myTenants(): LiveData<HttpResult<List<TenantsBean>>> =
        HttpManager.getService(CommonApi::class.java).myTenants()

    /**
     * 课程占用判断
     */
    fun isCourseOn(id: String, clientType: Int? = null, tenantId: String? = null): LiveData<HttpResult<Boolean>> =
            HttpManager.getService(Api::class.java).isCourseOn(id, clientType, tenantId)

    /**
     * 获取模拟考记录列表
     */
    fun getSimulationRecordList(id: String): LiveData<HttpResult<SimulationRecordEntity>> =
            HttpManager.getService(Api::class.java).getSimulationRecordList(id)

    /**
     * 获取补课禁科提交课程列表
     */
    fun getRepairSubjectCourseList(studentId: String? = null): LiveData<HttpResult<List<CourseEntity>>> =
        HttpManager.getService(CommonApi::class.java).getSubjectCourseList(studentId, businessType = 1)

    /**
     * 获取补课禁科提交课程中章列表
     */
    fun getRepairSubjectChapterList(courseId: String, studentUserId: String? = null): LiveData<HttpResult<List<SubjectChapterEntity>>> =
        HttpManager.getService(CommonApi::class.java).getSubjectChapterList(courseId, studentUserId, businessType = 1)

    /**
     * 禁科成绩录入-查询成绩列表
     */
    fun courseItemRecordScoreDashboard(
        courseItemId: String?, page: Int, size: Int
    ): LiveData<HttpResult<BaseChildResponseList<TrainingRecordBean, TrainingRecordExtData>>> =
            HttpManager.getService(Api::class.java).courseItemRecordScoreDashboard(courseItemId, page, size)

    /**
     * 禁科成绩录入
     */
    fun courseItemRecordScore(
        studentId: String, courseItemId: String, note: String, pass: Int, score: Double = 0.0
    ): LiveData<HttpResult<Boolean>> {
        // The map is built here from typed parameters, so callers never spell out keys. Every one
        // of the five keys is always present in the request.
        val map = HashMap<String, Any>(4)
        map["studentId"] = studentId
        map["courseItemId"] = courseItemId
        map["note"] = note
        // pass is stored as an Int, so it goes out as a JSON number, not as a boolean.
        map["pass"] = pass
        // score defaults to 0.0, so a call that omits it still sends "score":0.0. Gson writes the
        // Double with its decimal point.
        map["score"] = score
        val service = HttpManager.getService(Api::class.java)
        // For example, studentId "s1", courseItemId "c1", note "ok" and pass 1 become a JSON
        // object holding those four values plus score 0.0, with keys in HashMap order.
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                content
        )
        // Unlike the other posting methods, this one is typed to return a Boolean result instead
        // of Any.
        return service.courseItemRecordScore(body)
    }

    /**
     * 机构-课程管理-全部课程列表
     */
    fun getEnterpriseAllCourseList(courseCategoryId: String?, licenseId: String?, majorId: String?, keywords: String?, pageIndex: Int): LiveData<HttpResult<BaseResponseList<CourseEntity>>> =
        HttpManager.getService(Api::class.java).getEnterpriseAllCourseList(courseCategoryId, licenseId, majorId, keywords, pageIndex)

}
