/*
 * Loads the home screen's data by running several independent requests together and merging their
 * results into one map that is delivered through LiveData. It also exposes other request methods
 * that hand their service calls straight to the caller. getHomeData zips the private source
 * methods, each already mapped to a placeholder result on error, so one failed request does not
 * keep the rest out of the map. The zip runs on the IO scheduler and delivers on the main thread.
 * The remaining methods only pick a service from HttpManager and build the arguments or request
 * body.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.QuickLinkBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class HomeViewModel(application: Application) : BaseViewModel(application) {

    // A failed request is replaced by a "-20" result so that zip still emits
    fun getHomeData(login: Boolean): MutableLiveData<HashMap<String, Any>> {
        // Each call makes a new LiveData, so the caller must observe the returned instance. It
        // stays without a value until zip has one item from every source.
        val data = MutableLiveData<HashMap<String, Any>>()
        // When logged in, the countdown request becomes a seventh zip source. The logged-out map
        // has only t1 to t6, so readers must not expect "t7" there.
        if (login) {
            // The subscription is kept in disposableList with the view model's other
            // subscriptions.
            disposableList.add(
                Observable.zip(
                    getBannerList().onErrorReturn { HttpResult("-20", null, "") },
                    getQuickLinkList().onErrorReturn { HttpResult("-20", null, "") },
                    getPublicCourseList().onErrorReturn { HttpResult("-20", null, "") },
                    getRecommendCourseList().onErrorReturn { HttpResult("-20", null, "") },
                    mobileHomePageCivilAviationNotice().onErrorReturn { HttpResult("-20", null, "") },
                    getPlatformPackageList2().onErrorReturn { HttpResult("-20", null, "") },
                    getCountDown2().onErrorReturn { HttpResult("-20", null, "") },
                ) { t1, t2, t3, t4, t5, t6, t7 ->
                    HashMap<String, Any>().apply {
                        // Keys follow argument order: t1 banners, t2 quick links, t3 public
                        // courses, t4 recommended courses, t5 aviation notice, t6 package list, t7
                        // countdown. Any value may be the placeholder result, so readers check
                        // each one before using its data.
                        put("t1", t1)
                        put("t2", t2)
                        put("t3", t3)
                        put("t4", t4)
                        put("t5", t5)
                        put("t6", t6)
                        put("t7", t7)
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // setValue must run on the main thread, which the observeOn above ensures.
                        data.value = it
                    }
            )
        } else {
            // Logged-out branch: the same six requests without the countdown, so the map gets six
            // entries.
            disposableList.add(
                Observable.zip(
                    getBannerList().onErrorReturn { HttpResult("-20", null, "") },
                    getQuickLinkList().onErrorReturn { HttpResult("-20", null, "") },
                    getPublicCourseList().onErrorReturn { HttpResult("-20", null, "") },
                    getRecommendCourseList().onErrorReturn { HttpResult("-20", null, "") },
                    mobileHomePageCivilAviationNotice().onErrorReturn { HttpResult("-20", null, "") },
                    getPlatformPackageList2().onErrorReturn { HttpResult("-20", null, "") },
                ) { t1, t2, t3, t4, t5, t6 ->
                    HashMap<String, Any>().apply {
                        put("t1", t1)
                        put("t2", t2)
                        put("t3", t3)
                        put("t4", t4)
                        put("t5", t5)
                        put("t6", t6)
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        data.value = it
                    }
            )
        }
        // Returned at once, before any request has finished.
        return data
    }

    /**
     * These private sources each call the home Api service. Their declared types fix the element
     * types that zip's lambda receives.
     */
    private fun getPublicCourseList(): Observable<HttpResult<BaseResponseList<CourseEntity>>> =
        HttpManager.getService(Api::class.java).getPublicCourseList()

    private fun getRecommendCourseList(): Observable<HttpResult<BaseResponseList<CourseEntity>>> =
        HttpManager.getService(Api::class.java).getRecommendCourseList()

    private fun getBannerList(): Observable<HttpResult<MutableList<BannerBean>>> =
        HttpManager.getService(Api::class.java).getBannerList()

    private fun getQuickLinkList(): Observable<HttpResult<MutableList<QuickLinkBean>>> =
        HttpManager.getService(Api::class.java).getQuickLinkList()

    private fun mobileHomePageCivilAviationNotice(): Observable<HttpResult<AviationNoticeBean>> =
        HttpManager.getService(Api::class.java).mobileHomePageCivilAviationNotice()

    /**
     * From here on, public methods return the service call as is, with no scheduler and nothing
     * added to disposableList. Threading and disposal are up to the caller.
     */
    fun getMyRandomTest() = HttpManager.getService(Api::class.java).getMyRandomTest()

    fun userMockExamInfo() = HttpManager.getService(Api::class.java).userMockExamInfo()

    fun paymentAmountConfig() =
        HttpManager.getService(CommonApi::class.java).paymentAmountConfig()

    /**
     * Sends a new, empty HashMap as the request argument.
     */
    fun clearRandomTest() =
        HttpManager.getService(CommonApi::class.java).clearRandomTest(HashMap<String, String>().apply {
        })

    /**
     * content goes out unchanged as a JSON body, so the caller must pass text that is already
     * serialized JSON.
     */
    fun submitMockExam(content: String) =
        HttpManager.getService(Api::class.java).submitMockExam(
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        )

    fun getKnowledgePointCategory() =
        HttpManager.getService(Api::class.java).getKnowledgePointCategory()

    /**
     * The category id may be null. page and pageSize are passed through without checks.
     */
    fun getKnowledgePointExercisePage(
        knowledgePointCategoryId: String?,
        page: Int,
        pageSize: Int
    ) =
        HttpManager.getService(Api::class.java)
            .knowledgePointExercisePage(knowledgePointCategoryId, page, pageSize)

    private fun getPlatformPackageList2(): Observable<HttpResult<BaseResponseList<PackageEntity>>> =
        HttpManager.getService(Api::class.java).getPlatformPackageList2()

    private fun getPlatformPackageList() = HttpManager.getService(Api::class.java).getPlatformPackageList()

    /**
     * Public, and also the seventh zip source in getHomeData when logged in. Its data type is
     * nullable.
     */
    fun getCountDown2(): Observable<HttpResult<KnowledgePointCountDownBean?>> =
        HttpManager.getService(CommonApi::class.java).getCountDown2()

}
