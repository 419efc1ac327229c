/*
 * Provides the study screen's server requests. Most methods return the LiveData or RxJava
 * Observable from a service interface obtained through HttpManager.getService, using either the
 * module's Api or the shared CommonApi. The private Observable getters and
 * getStudentCourseTableData2 feed getStudyData. getStudyData runs three requests on the io
 * scheduler, merges their results into one keyed map and posts it to a new MutableLiveData on the
 * main thread. Only that method subscribes inside this class; its subscription goes into the
 * inherited disposableList, while every other method leaves subscribing to the caller through the
 * returned object.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.CourseTableBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.MajorAndLicenseEntity
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StudyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取所有课程
     */
    val allCourseList: LiveData<HttpResult<BaseResponseList<CourseEntity>>>
        get() = HttpManager.getService(Api::class.java).getAllCourseList()

    /**
     * 获取所有课程
     */
    private val allCourseList2: Observable<HttpResult<BaseResponseList<CourseEntity>>>
        get() = HttpManager.getService(Api::class.java).getAllCourseList2()

    /**
     * 获取我的专业和证照
     */
    val myLicenseAndMajorData: LiveData<HttpResult<MutableList<MajorAndLicenseEntity>>>
        get() = HttpManager.getService(Api::class.java).getMyLicenseAndMajorData()

    /**
     * 获取我的专业和证照
     */
    private val myLicenseAndMajorData2: Observable<HttpResult<MutableList<MajorAndLicenseEntity>>>
        get() = HttpManager.getService(Api::class.java).getMyLicenseAndMajorData2()

    /**
     * 获取我的证照
     */
    private val myLicense: Observable<HttpResult<MutableList<LicenseEntity>>>
        get() = HttpManager.getService(Api::class.java).getMyLicense()

    //学生课程表
    fun getStudentCourseTableData(
        beginDate: String,
        endDate: String
    ): LiveData<HttpResult<List<CourseTableBean>>> {
        // Both dates are forwarded unchanged. Nothing here checks their format or that beginDate
        // comes before endDate.
        return HttpManager.getService(Api::class.java).getStudentCourseTableData(beginDate, endDate)
    }

    //学生课程表2
    private fun getStudentCourseTableData2(
        beginDate: String,
        endDate: String
    ): Observable<HttpResult<List<CourseTableBean>>> {
        // Observable counterpart of the method above. It exists so the timetable can join the zip
        // in getStudyData, its only caller.
        return HttpManager.getService(Api::class.java).getStudentCourseTableData2(beginDate, endDate)
    }

    //教师课表
    fun getTeacherCourseTableData(
        beginDate: String,
        endDate: String
    ): LiveData<HttpResult<List<CourseTableBean>>> {
        // Same date handling as the student timetable, but served by the teacher endpoint.
        return HttpManager.getService(Api::class.java).getTeacherCourseTableData(beginDate, endDate)
    }

    /**
     * 获取我的组织机构和院校
     */
    fun myTenants(): LiveData<HttpResult<List<TenantsBean>>> {
        return HttpManager.getService(CommonApi::class.java).myTenants()
    }

    fun switchTenant(id: String): LiveData<HttpResult<SwitchTenantsBean>> {
        // The request body is a map with the single key targetTenant, set to the chosen tenant id.
        val params = HashMap<String, String>(2)
        params["targetTenant"] = id
        return HttpManager.getService(Api::class.java).switchTenant(params)
    }

    fun getMonitorInfo(id: String): LiveData<HttpResult<MonitorInfoEntity>> {
        return HttpManager.getService(CommonApi::class.java).getMonitorInfo(id)
    }

    /**
     * The id is passed through to CommonApi as given, and the result wraps one appointment record.
     */
    fun getAppointmentDetail(id: String): LiveData<HttpResult<AppointmentRecordEntity>> {
        return HttpManager.getService(CommonApi::class.java).getAppointmentDetail(id)
    }

    //学习页面
    fun getStudyData(
        beginDate: String,
        endDate: String
    ): MutableLiveData<HashMap<String, Any>> {
        // A new MutableLiveData is created on every call. Each call therefore starts its own three
        // requests, and observers must attach to the instance this call returns.
        val liveData: MutableLiveData<HashMap<String, Any>> = MutableLiveData()
        // Each source is wrapped in onErrorReturn, so a failed request becomes an HttpResult with
        // code "-20" and null data instead of an error. zip then still emits once all three have
        // produced a value, and one failure does not hide the other two results.
        val disposable = Observable.zip(
            allCourseList2.onErrorReturn { HttpResult("-20",null,"") },//课程
            myLicense.onErrorReturn { HttpResult("-20",null,"") },//证照信息
            getStudentCourseTableData2(beginDate, endDate).onErrorReturn { HttpResult("-20",null,"") } //学生课表
        ) { t1: HttpResult<BaseResponseList<CourseEntity>>,
            t3: HttpResult<List<LicenseEntity>>,
            t2: HttpResult<List<CourseTableBean>> ->

            val map = HashMap<String, Any>()
            // Keys follow the order of the sources, not the lambda parameter names: "t1" holds the
            // course list, "t2" the license result and "t3" the student timetable. Readers of the
            // map must cast each value according to these keys.
            map["t1"] = t1
            map["t2"] = t3
            map["t3"] = t2
            map
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { map ->
                liveData.value = map
            }
        // The subscription is stored in the inherited disposableList instead of being discarded.
        disposableList.add(disposable)
        return liveData
    }

    fun getRepairTaskInfo(trainRecordId: String?): LiveData<HttpResult<BaseResponseList<RepairTaskBean>>> {
        // A null trainRecordId is passed to the service as is.
        return HttpManager.getService(CommonApi::class.java).repairTodayTask(trainRecordId)
    }

    fun getMyUavList(channel: Int): LiveData<HttpResult<List<UavEntity>>> {
        // The channel value is forwarded unchanged, and no range check happens here.
        return HttpManager.getService(CommonApi::class.java).getMyUavList(channel)
    }

    fun getCoachDetail(id: String): LiveData<HttpResult<CoachDetailEntity>> {
        return HttpManager.getService(CommonApi::class.java).getCoachDetail(id)
    }

}
