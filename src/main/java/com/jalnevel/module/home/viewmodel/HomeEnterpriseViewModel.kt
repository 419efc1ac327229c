/*
 * Builds the enterprise home screen by firing eight requests together and merging their results
 * into one map. The remaining methods forward exam, knowledge point, tenant and course requests to
 * the HTTP services. The Observable-returning helpers feed getHomeData, which runs them on the IO
 * scheduler, waits for all of them and publishes one map on the main thread. The
 * LiveData-returning methods hand back the service's LiveData directly, adding no threading or
 * error handling.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.TenantsBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.EnterpriseHomeConfig
import com.jalnevel.module.home.bean.QuestionRecordBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class HomeEnterpriseViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each call creates a new LiveData and a new subscription, so observers must use the returned
     * instance; a LiveData from an earlier call is never updated again.
     */
    fun getHomeData(): MutableLiveData<HashMap<String, Any>> {
        val liveData = MutableLiveData<HashMap<String, Any>>()
        // zip emits only after every source has produced a value, pairing them in argument order.
        // Each onErrorReturn turns a failed request into a fallback HttpResult with code "-20" and
        // null data, so one failure does not cancel the page; otherwise the error would end the
        // zip and, since subscribe has no error handler, RxJava would report it as unhandled.
        // Keys: t1 banners, t2 licenses, t3 recommended courses, t4 aviation notice, t5 coaches,
        // t6 packages, t7 countdown, t8 home config; values are typed Any, so readers must cast.
        val subscribe = Observable.zip (
            getEnterpriseBannerList().onErrorReturn { HttpResult("-20", null, "") },
            getAllLicenseList2().onErrorReturn { HttpResult("-20", null, "") },
            getEnterpriseRecommendCourseList().onErrorReturn { HttpResult("-20", null, "") },
            getEnterpriseMobileHomePageCivilAviationNotice().onErrorReturn { HttpResult("-20", null, "") },
            getTenantCoachList2().onErrorReturn { HttpResult("-20", null, "") },
            getPackageList2().onErrorReturn { HttpResult("-20", null, "") },
            getEnterpriseCountDown().onErrorReturn { HttpResult("-20", null, "") },
            getEnterpriseHomeConfig().onErrorReturn { HttpResult("-20", null, "") }, { t1,t2,t3,t4,t5,t6,t7,t8->
                hashMapOf<String, Any>("t1" to t1, "t2" to t2, "t3" to t3, "t4" to t4, "t5" to t5, "t6" to t6, "t7" to t7, "t8" to t8)
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { liveData.value = it }
        // Keeps the subscription in the base class's disposableList instead of dropping the
        // handle.
        disposableList.add(subscribe)
        return liveData
    }

    private fun getEnterpriseRecommendCourseList():Observable<HttpResult<BaseResponseList<CourseEntity>>>{
        return HttpManager.getService(Api::class.java).getEnterpriseRecommendCourseList()
    }

    private fun getEnterpriseBannerList(): Observable<HttpResult<MutableList<BannerBean>>> {
        return HttpManager.getService(Api::class.java).getEnterpriseBannerList()
    }

    private fun getAllLicenseList2(): Observable<HttpResult<BaseResponseList<LicenseEntity>>> {
        return HttpManager.getService(Api::class.java).getAllLicenseList2()
    }

    private fun getTenantCoachList2(): Observable<HttpResult<BaseResponseList<ClassCoachEntity>>> {
        return HttpManager.getService(Api::class.java).getTenantCoachList2(1)
    }

    private fun getPackageList2(): Observable<HttpResult<BaseResponseList<PackageEntity>>> {
        return HttpManager.getService(Api::class.java).getPackageList2()
    }

    private fun getEnterpriseMobileHomePageCivilAviationNotice():Observable<HttpResult<AviationNoticeBean>>{
        return HttpManager.getService(Api::class.java).getEnterpriseMobileHomePageCivilAviationNotice()
    }

    fun getMyRandomTest(): LiveData<HttpResult<QuestionRecordBean>> {
        return HttpManager.getService(Api::class.java).getMyRandomTest()
    }

    fun userMockExamInfo(): LiveData<HttpResult<QuestionRecordBean>> {
        return HttpManager.getService(Api::class.java).userMockExamInfo()
    }

    fun clearRandomTest(): LiveData<HttpResult<EmptyBean?>> {
        // The clear request carries an empty parameter map.
        val map = HashMap<String, String>()
        return HttpManager.getService(CommonApi::class.java).clearRandomTest(map)
    }

    /**
     * content must already be JSON text; it is sent as the request body with a JSON, UTF-8 content
     * type and is not validated here.
     */
    fun submitMockExam(content: String): LiveData<HttpResult<EmptyBean>> {
        val body =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).submitMockExam(body)
    }

    fun getEnterpriseKnowledgePointCategory(): LiveData<HttpResult<MutableList<PointCategoryBean>>> {
        return HttpManager.getService(Api::class.java).getEnterpriseKnowledgePointCategory()
    }

    /**
     * knowledgePointCategoryId may be null and is passed with page and pageSize exactly as given;
     * no range check is done here.
     */
    fun getEnterpriseKnowledgePointExercisePage(
        knowledgePointCategoryId: String?,
        page: Int,
        pageSize: Int
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>> {
        return HttpManager.getService(Api::class.java)
            .getEnterpriseKnowledgePointExercisePage(knowledgePointCategoryId, page, pageSize)
    }

    fun myTenants():LiveData<HttpResult<List<TenantsBean>>>{
        return HttpManager.getService(CommonApi::class.java).myTenants()
    }

    fun switchTenant(id:String):LiveData<HttpResult<SwitchTenantsBean>>{
        // The chosen tenant id is sent under the key targetTenant as the only entry of the request
        // map.
        val map = HashMap<String, String>(2)
        map.put("targetTenant",id)
        return HttpManager.getService(Api::class.java).switchTenant(map)
    }

    /**
     * Public and Observable-based so getHomeData can zip it as t7; its data type is nullable, so
     * even a successful result may carry null data.
     */
    fun getEnterpriseCountDown():Observable<HttpResult<KnowledgePointCountDownBean?>> {
        return HttpManager.getService(CommonApi::class.java).getEnterpriseCountDown2()
    }

    /**
     * Also feeds getHomeData as t8; a caller using it directly gets no scheduler, error handling
     * or disposal from this class.
     */
    fun getEnterpriseHomeConfig():Observable<HttpResult<MutableList<EnterpriseHomeConfig>>>{
        return HttpManager.getService(Api::class.java).getEnterpriseHomeConfig()
    }

    fun getPublicCourseList2(courseCategoryId: String?,
                             licenseId: String?,
                             majorId: String?,
                             keywords: String?,
                             pageIndex: Int)
    :LiveData<HttpResult<BaseResponseList<CourseEntity>>>{
        return HttpManager.getService(Api::class.java).getPublicCourseList2(keywords,pageIndex)
    }
}
