/*
 * Exposes the training-appointment flows, for both coach and student, as one-call wrappers over
 * the Api and CommonApi services obtained from HttpManager. Most methods pass their arguments
 * straight through and return whatever LiveData or Observable the service declares. The create,
 * check and device-config methods first serialize their arguments with Gson into a UTF-8 JSON
 * RequestBody. The two getClassAndLicenseBy methods zip a class request with a license request and
 * deliver both results together through a fresh MutableLiveData. The only state touched is the
 * inherited disposableList, which holds those zip subscriptions; no call order is required between
 * methods.
 */
package com.jalnevel.module.fly.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.AppointLicenseEntity
import com.jalnevel.module.common.bean.AppointmentConfig
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.AppointmentTimeEntity
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PostAppointmentBody
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.activity.coach.AppointmentDateBatchConfigActivity
import com.jalnevel.module.fly.bean.AppointmentWeekConfig
import com.jalnevel.module.fly.bean.CoachLabelEntity
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 约飞行数据
 */
class AppointmentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取约训列表
     */
    fun getAppointmentList(
        subjectType: Int,
        coachId: String?,
        arrangeDate: String?,
        gradeId: String?,
        labelId: String?,
        keywords: String?,
        pageIndex: Int,
        openStatus:Int = 0
    ): LiveData<HttpResult<BaseResponseList<AppointmentDateEntity>>> {
        // Several arguments go out under different names: arrangeDate is sent as date and
        // pageIndex as page. openStatus defaults to 0 when the caller omits it.
        return HttpManager.getService(CommonApi::class.java)
            .getAppointmentList(
                subjectType = subjectType,
                coachId = coachId,
                date = arrangeDate,
                gradeId = gradeId,
                labelId = labelId,
                keywords = keywords,
                page = pageIndex,
                openStatus = openStatus
            )
    }


    /**
     * 获取约训配置(教练端)
     */
    fun getAppointmentConfigForCoach(
        openStatus:Int = 0,
        keywords: String?,
        subjectType: Int = 0,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<AppointmentDateEntity>>> {
        // openStatus is passed as the service's code parameter, not under its own name. openStatus
        // and subjectType both default to 0.
        return HttpManager.getService(Api::class.java)
            .getAppointmentConfigForCoach(
                code = openStatus,
                keywords = keywords,
                subjectType = subjectType,
                pageIndex = pageIndex
            )
    }

    /**
     * 新增约训"配置"(教练端)
     */
    fun createAppointmentDate(
        arrangementDate: String,
        timeEntity: AppointmentTimeEntity,
        subjectType: Int = 0,
        openStatus:Int = 0
    ): LiveData<HttpResult<List<AppointmentTimeEntity>>> {
        // The map becomes the JSON object body for a single time-slot configuration, with string
        // keys matching the server's field names.
        val dataParam: MutableMap<String, Any> = HashMap<String, Any>(4)

        dataParam["arrangementDate"] = arrangementDate
        dataParam["beginTime"] = timeEntity.beginTime
        dataParam["endTime"] = timeEntity.endTime
        dataParam["maxNum"] = timeEntity.maxNum
        // The slot's id is sent together with its times and maxNum, so all values for one slot
        // come from the same AppointmentTimeEntity. Only arrangementDate, subjectType and
        // openStatus come from the other arguments.
        dataParam["id"] = timeEntity.id
        dataParam["subjectType"] = subjectType
        dataParam["openStatus"] = openStatus
        val newBodyJson = if ((dataParam as Any) is String) {
            (dataParam as String)
        } else {
            // Gson turns the map into one JSON object. For example, a date of 2020-01-01, times
            // 08:00 to 09:00 and maxNum 4 yield
            // {"arrangementDate":"2020-01-01","beginTime":"08:00","endTime":"09:00","maxNum":4,...}.
            // Key order follows the HashMap's iteration order.
            GsonBuilder().create().toJson(dataParam)
        }
        // The media type marks the body as UTF-8 JSON. The same construction is repeated in every
        // method here that posts a map or list.
        val requestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), newBodyJson)
        return HttpManager.getService(Api::class.java)
            .createAppointmentDate(requestBody)
    }

    /**
     * 新增约训"配置"(批量)(教练端)
     */
    fun createBatchAppointmentDate(
        beginDate: String,
        endDate: String,
        repeatType: Int,
        timeEntity: List<AppointmentTimeEntity>,
        weekendUnitList: List<Int> = arrayListOf(),
        noRepeatDateList: List<String> = arrayListOf(),
        configSubjectType: Int = 0,
        openStatus:Int
    ): LiveData<HttpResult<List<AppointmentTimeEntity>>> {
        // The map starts with four keys that are always sent. The branch below adds the date
        // fields that fit the chosen repeatType.
        val dataParam: MutableMap<String, Any> = HashMap<String, Any>(4)

        dataParam["repeatType"] = repeatType
        // The whole list of slots goes under rule, so Gson writes it as a JSON array of slot
        // objects.
        dataParam["rule"] = timeEntity
        dataParam["subjectType"] = configSubjectType
        dataParam["openStatus"] = openStatus
        // Exactly one branch adds fields. A repeatType that matches none of the three constants
        // sends only repeatType, rule, subjectType and openStatus, and beginDate, endDate and both
        // lists are dropped.
        if (repeatType == AppointmentDateBatchConfigActivity.TYPE_NO_REPEAT) {
            // For the no-repeat type only the explicit date list is sent. beginDate and endDate
            // are ignored even when given.
            dataParam["noRepeatDateList"] = noRepeatDateList
        } else if (repeatType == AppointmentDateBatchConfigActivity.TYPE_REPEAT_DAY) {
            dataParam["arrangementBeginDate"] = beginDate
            dataParam["arrangementEndDate"] = endDate
        } else if (repeatType == AppointmentDateBatchConfigActivity.TYPE_REPEAT_WEEK) {
            dataParam["arrangementBeginDate"] = beginDate
            dataParam["arrangementEndDate"] = endDate
            // The weekday list goes out under the key weekendUint, spelled as written. For
            // example, TYPE_REPEAT_WEEK with weekendUnitList [1, 3] adds arrangementBeginDate,
            // arrangementEndDate and "weekendUint":[1,3].
            dataParam["weekendUint"] = weekendUnitList
        }
        val newBodyJson = if ((dataParam as Any) is String) {
            (dataParam as String)
        } else {
            GsonBuilder().create().toJson(dataParam)
        }
        val requestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), newBodyJson)
        return HttpManager.getService(Api::class.java)
            .createBatchAppointmentDate(requestBody)
    }

    /**
     * 检查批量方案，哪些方案已存在
     */
    fun checkBatchAppointmentDate(
        timeEntityList: List<AppointmentTimeEntity>
    ): LiveData<HttpResult<Any>> {
        val newBodyJson = if ((timeEntityList as Any) is String) {
            (timeEntityList as String)
        } else {
            // The list itself is serialized, so the body is a bare JSON array of slot objects
            // rather than an object wrapping them. The reply is typed Any, so callers must
            // interpret its data themselves.
            GsonBuilder().create().toJson(timeEntityList)
        }
        val requestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), newBodyJson)
        return HttpManager.getService(Api::class.java)
            .checkBatchAppointmentDate(requestBody)
    }

    /**
     * 获取批量配置-周配置信息
     */
    fun getAppointmentWeekConfig(): LiveData<HttpResult<List<AppointmentWeekConfig>>> {
        return HttpManager.getService(Api::class.java)
            .getAppointmentWeekConfig()
    }

    /**
     * 报名约训
     */
    fun appointCoach(body: PostAppointmentBody): LiveData<HttpResult<Any>> {
        // The body object is handed to the service unchanged. Any conversion to JSON happens
        // inside the service layer, not in this method.
        return HttpManager.getService(CommonApi::class.java)
            .appointCoach((body))
    }

    /**
     * 获取约训列表(学生端)
     */
    fun getStudentAppointmentRecord(
        subjectType: Int,
        recordId: String?,
        status: String?,
        licenseId: String?,
        arrangementDate: String?,
        classId: String?,
        keywords: String?,
        pageIndex: Int,
        openStatus:Int = 0,
        queryType:Int
    ): LiveData<HttpResult<BaseResponseList<AppointmentRecordEntity>>> {
        // recordId is sent as id and classId as gradeId. queryType has no default, so every caller
        // must choose it.
        return HttpManager.getService(Api::class.java)
            .getStudentAppointmentRecord(
                subjectType = subjectType,
                id = recordId,
                status = status,
                licenseId = licenseId,
                arrangementDate = arrangementDate,
                gradeId = classId,
                keywords = keywords,
                pageIndex = pageIndex,
                openStatus = openStatus,
                queryType = queryType
            )
    }

    /**
     * 获取约训列表(学生端)
     */
    fun getUserAppointmentRecord(
        status: String?,
        licenseId: String?,
        arrangementDate: String?,
        keywords: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<AppointmentRecordEntity>>> {
        // This calls the same endpoint as getStudentAppointmentRecord but names only five
        // arguments. The rest, such as subjectType and queryType, must therefore take default
        // values from the Api declaration.
        return HttpManager.getService(Api::class.java)
            .getStudentAppointmentRecord(
                status = status,
                licenseId = licenseId,
                arrangementDate = arrangementDate,
                keywords = keywords,
                pageIndex = pageIndex
            )
    }

    /**
     * 获取约训详情(学员)
     */
    fun getAppointmentDetail(
        recordId: String
    ): LiveData<HttpResult<AppointmentRecordEntity>> {
        return HttpManager.getService(CommonApi::class.java)
            .getAppointmentDetail(
                recordId = recordId
            )
    }

    /**
     * 取消报名(学员)
     */
    fun cancelAppointment(
        id: String
    ): LiveData<HttpResult<Any>> {
        // Cancels one enrollment by its id. deleteAppointment below is a separate endpoint with
        // its own ids argument.
        return HttpManager.getService(Api::class.java)
            .cancelAppointment(
                id = id
            )
    }

    /**
     * 确认预约(学员)
     */
    fun confirmAppointment(
        id: String
    ): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java)
            .confirmAppointment(
                id = id
            )
    }

    /**
     * 获取约训列表(教练端)--飞行记录
     */
    fun getCoachAppointmentList(
        openStatus: Int,
        subjectType: Int,
        licenseId: String? = null,
        status: String? = null,
        arrangementDate: String?,
        appointmentId: String? = null,
        keywords: String?,
        gradeId: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<AppointmentRecordEntity>>> {
        return HttpManager.getService(Api::class.java)
            .getCoachAppointmentList(
                openStatus = openStatus,
                subjectType = subjectType,
                licenseId = licenseId,
                status = status,
                arrangementDate = arrangementDate,
                appointmentId = appointmentId,
                keywords = keywords,
                gradeId = gradeId,
                pageIndex = pageIndex
            )
    }

    /**
     * 删除约训--区别于取消报名
     */
    fun deleteAppointment(
        ids: String
    ): LiveData<HttpResult<AppointmentTimeEntity>> {
        // ids is forwarded as a single string, so its format is set by the caller. The reply is a
        // single AppointmentTimeEntity.
        return HttpManager.getService(Api::class.java)
            .deleteAppointment(
                ids = ids
            )
    }

    /**
     * 获取有学科的课程列表(学生)
     */
    fun getSubjectCourseList(
        studentId: String? = null
    ): LiveData<HttpResult<List<CourseEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getSubjectCourseList(
                studentId = studentId
            )
    }

    /**
     * 获取有学科的章节(学生)
     */
    fun getChapterHasSubject(
        courseId: String,
        studentUserId: String? = null
    ): LiveData<HttpResult<List<SubjectChapterEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getSubjectChapterList(
                courseId = courseId,
                studentUserId = studentUserId
            )
    }

    /**
     * 获取教练有学科的班级列表
     */
    fun getMyClassForCoach2(

    ): Observable<HttpResult<List<ClassEntity>>> {
        // This returns an Observable rather than LiveData, so it can be zipped in
        // getClassAndLicenseByCoach.
        return HttpManager.getService(CommonApi::class.java)
            .getMyClassForCoach2()
    }

    /**
     * 获取学生有学科的班级列表
     */
    fun getMyClassForStudent2(

    ): Observable<HttpResult<List<ClassEntity>>> {
        // This is the Observable variant zipped in getClassAndLicenseByStudent.
        // getMyClassForStudent below is the LiveData form.
        return HttpManager.getService(CommonApi::class.java)
            .getMyClassForStudent2()
    }

    /**
     * 获取学生有学科的班级列表
     */
    fun getMyClassForStudent(

    ): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getMyClassForStudent()
    }

    /**
     * 获取班级下有学科的任务
     */
    fun getStudentTaskListHasSubject(
        studentId:String? = null
    ): LiveData<HttpResult<List<FlyTaskEntity>>> {
        // studentId is passed positionally and may be null, its default here.
        return HttpManager.getService(Api::class.java)
            .getStudentTaskListHasSubject(
                studentId
            )
    }

    /**
     * 获取任务下有学科的专题
     */
    fun getTaskTopicHasSubject(
        taskId: String
    ): LiveData<HttpResult<List<SubjectChapterEntity>>> {
        // taskId is sent as taskRecordId.
        return HttpManager.getService(Api::class.java)
            .getTaskTopicHasSubject(
                taskRecordId = taskId
            )
    }

    /**
     * 查询支付结果
     */
    fun getPayResult(orderNo: String): LiveData<HttpResult<Any?>> {
        // The result data is typed Any?, so a successful reply may carry null data.
        return HttpManager.getService(CommonApi::class.java)
            .getPayResult(orderNo)
    }

    /**
     * 获取取证费用列表
     */
    fun getLicenseFeeList(): LiveData<HttpResult<List<LicenseEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getLicenseFeeList()
    }

    /**
     * 获取取证费用列表
     */
    fun getLicenseFeeList2(): Observable<HttpResult<List<LicenseEntity>>> {
        return HttpManager.getService(Api::class.java)
            .getLicenseFeeList2()
    }

    /**
     * 获取训练风格标签
     */
    fun getCoachLabels(): Observable<HttpResult<List<CoachLabelEntity>>> {
        return HttpManager.getService(Api::class.java)
            .getCoachLabels()
    }

    /**
     * 获取教练的班级列表及场地列表
     */
    fun getClassAndLicenseByCoach(
        openStatus: Int,
        queryType: Int
    ): MutableLiveData<Pair<HttpResult<List<ClassEntity>>, HttpResult<List<LicenseEntity>>>> {
        // The LiveData is created empty and only receives a value after both requests have
        // produced a result.
        val result = MutableLiveData<Pair<HttpResult<List<ClassEntity>>, HttpResult<List<LicenseEntity>>>>()
        // zip pairs the first emission of each source. It emits only when both have emitted, so
        // the two requests run independently and are delivered as one Pair.
        val subProvinceNameList = Observable.zip(
            getMyClassForCoach2().onErrorReturn {
                // onErrorReturn turns a failed request into a result with code "-20", null data
                // and an empty message. Because of this, zip still emits when one side fails, and
                // the caller must check each half's code.
                HttpResult<List<ClassEntity>>("-20",null,"")
            },
            getAppointmentRecordLicenseList(openStatus, queryType, 1).onErrorReturn {
                HttpResult<List<LicenseEntity>>("-20", null, "")
            },
            { t1, t2 -> Pair(t1, t2) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
               result.value = it
            }
        // The Disposable is stored in the inherited disposableList rather than returned, so
        // callers can only observe the LiveData.
        disposableList.add(subProvinceNameList)
        // The LiveData is returned before either request finishes, so observers get the Pair
        // later.
        return result
    }

    /**
     * 获取学生的班级列表及场地列表
     */
    fun getClassAndLicenseByStudent(
        openStatus: Int,
        queryType: Int,
        roleType: Int
    ): MutableLiveData<Pair<HttpResult<List<ClassEntity>>, HttpResult<List<LicenseEntity>>>> {
        val result = MutableLiveData<Pair<HttpResult<List<ClassEntity>>, HttpResult<List<LicenseEntity>>>>()
        val subProvinceNameList = Observable.zip(
            getMyClassForStudent2().onErrorReturn {
                HttpResult<List<ClassEntity>>("-20", null, "")
            },
            getAppointmentRecordLicenseList(openStatus, queryType, roleType).onErrorReturn {
                HttpResult<List<LicenseEntity>>("-20", null, "")
            },
            { t1, t2 -> Pair(t1, t2) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each Pair from zip replaces the LiveData's value on the main thread.
                result.value = it
            }
        disposableList.add(subProvinceNameList)
        return result
    }

    /**
     * 获取系统时间
     */
    fun getSysTime(): LiveData<HttpResult<Long>> = HttpManager.getService(Api::class.java).systemTime()

    /**
     * 获取所有场地
     */
    fun getAllLicense(): LiveData<HttpResult<List<LicenseEntity>>> =
        HttpManager.getService(Api::class.java).getAllLicense()

    /**
     * 获取所有场地2
     */
    fun getAllLicense2(): Observable<HttpResult<List<LicenseEntity>>> =
        HttpManager.getService(Api::class.java).getAllLicense2()

    /**
     * 获取约训记录的场地列表
     */
    private fun getAppointmentRecordLicenseList(openStatus: Int, queryType: Int, roleType: Int): Observable<HttpResult<List<LicenseEntity>>> =
        HttpManager.getService(Api::class.java).getAppointmentRecordLicenseList(openStatus, queryType, roleType)


    /**
     *
     * 获取约训限制配置参数
     */
    fun getAppointmentConfig(): LiveData<HttpResult<AppointmentConfig>> {
        // This takes no arguments and returns the service's LiveData as is.
        return HttpManager.getService(Api::class.java).getAppointmentConfig()
    }

    /**
     * 获取待排解故障的训练方案列表
     */
    fun getRepairTaskInfo(trainRecordId: String?): LiveData<HttpResult<BaseResponseList<RepairTaskBean>>> {
       // trainRecordId may be null and is forwarded unchanged to repairTodayTask.
       return HttpManager.getService(Api::class.java).repairTodayTask(trainRecordId)
    }

    /**
     * 获取我的无人机列表
     */
    fun getMyUavList(channel: Int): LiveData<HttpResult<List<UavEntity>>> {
        // channel is forwarded as-is to CommonApi.
        return HttpManager.getService(CommonApi::class.java).getMyUavList(channel)
    }
    /**
     * 创建约训设备配置
     */
    fun postAppointLicense(map: HashMap<String, Any?>): LiveData<HttpResult<List<AppointLicenseEntity>>> {
        val newBodyJson = if ((map as Any) is String) {
            (map as String)
        } else {
            // Gson writes the caller's map as one JSON object whose keys are the map's keys. This
            // method adds no keys of its own.
            GsonBuilder().create().toJson(map)
        }
        // The same UTF-8 JSON RequestBody construction as the other post methods is built inline
        // here and passed straight to postAppointLicense.
        return HttpManager.getService(CommonApi::class.java).postAppointLicense(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), newBodyJson))
    }

    /**
     * 获约训设备配置
     */
    fun getAppointLicense(): LiveData<HttpResult<List<AppointLicenseEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getAppointLicense()
    }

    /**
     * 获约训设备配置
     */
    fun getAppointLicenseByStudent(
        coachId: String,
        openStatus: Int
    ):  LiveData<HttpResult<List<AppointLicenseEntity>>> {
        // The coachId and openStatus arguments are passed in that order to the CommonApi call.
        return HttpManager.getService(CommonApi::class.java).getAppointLicenseByStudent(coachId, openStatus)
    }
}
