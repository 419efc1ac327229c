/*
 * Gathers the theory-study and home-page requests for their screens. Most methods return the
 * LiveData or Observable from a service interface obtained through HttpManager.getService, using
 * the module's Api or the shared CommonApi. getHomeData is the only method that combines requests.
 * It zips four private Observable getters (banners, recommended courses, platform packages and
 * micro courses), turns each failure into a result with code "-20", and posts the merged map to a
 * new MutableLiveData on the main thread. Paired methods such as getCountDown and
 * getEnterpriseCountDown differ only in the endpoint they call, and the parameter maps built here
 * hold at most one entry.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.PaymentAmountConfigBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.home.bean.QuestionRecordBean
import com.jalnevel.module.home.bean.QuickLinkBean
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

class TheoryStudyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The returned MutableLiveData receives the map after all four requests have emitted. The
     * login flag chooses a branch, but both branches build the same zip.
     */
    fun getHomeData(login:Boolean): MutableLiveData<HashMap<String, HttpResult<*>>> {
        val liveData: MutableLiveData<HashMap<String, HttpResult<*>>> = MutableLiveData()
        if(login){
            // Because failures are turned into "-20" results, a single failed request never ends
            // the zip with an error. Callers therefore check each HttpResult's code and null data
            // instead of relying on an error callback.
            val disposable = Observable.zip(
                bannerList.onErrorReturn { HttpResult("-20",null,"") },
                recommendCourseList.onErrorReturn { HttpResult("-20",null,"") },
                platformPackageList2.onErrorReturn { HttpResult("-20",null,"") },
                microCoursePageV2.onErrorReturn { HttpResult("-20",null,"") },
            ) { t1: HttpResult<MutableList<BannerBean>>,
                t2: HttpResult<BaseResponseList<CourseEntity>>,
                t4: HttpResult<BaseResponseList<PackageEntity>>,
                t6: HttpResult<BaseResponseList<MicroCourse>>, ->

                val map = HashMap<String, HttpResult<*>>()
                // Keys match the lambda parameter names: "t1" banners, "t2" recommended courses,
                // "t4" packages, "t6" micro courses. There are no "t3" or "t5" entries, so lookups
                // for those keys return null.
                map["t1"] = t1
                map["t2"] = t2
                map["t4"] = t4
                map["t6"] = t6
                map
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { map ->
                    liveData.value = map
                }
            // The subscription is kept in the inherited disposableList together with the others
            // held there.
            disposableList.add(disposable)
        }else{
            // This branch uses the same sources, keys and threading as the logged-in branch, so a
            // logged-out caller receives a map of the same shape.
            val disposable = Observable.zip(
                bannerList.onErrorReturn { HttpResult("-20",null,"") },
                recommendCourseList.onErrorReturn { HttpResult("-20",null,"") },
                platformPackageList2.onErrorReturn { HttpResult("-20",null,"") },
                microCoursePageV2.onErrorReturn { HttpResult("-20",null,"") },
            ) { t1: HttpResult<MutableList<BannerBean>>,
                t2: HttpResult<BaseResponseList<CourseEntity>>,
                t4: HttpResult<BaseResponseList<PackageEntity>>,
                t6: HttpResult<BaseResponseList<MicroCourse>>, ->

                val map = HashMap<String, HttpResult<*>>()
                map["t1"] = t1
                map["t2"] = t2
                map["t4"] = t4
                map["t6"] = t6
                map
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { map ->
                    liveData.value = map
                }
            disposableList.add(disposable)
        }

        // The value is returned at once, before any request finishes; the map arrives later on the
        // main thread.
        return liveData
    }

    /**
     * 获取公开课程
     */
    private val publicCourseList: Observable<HttpResult<BaseResponseList<CourseEntity>>>
        get() = HttpManager.getService(Api::class.java).getPublicCourseList()

    /**
     * 获取推荐课程
     */
    private val recommendCourseList: Observable<HttpResult<BaseResponseList<CourseEntity>>>
        get() = HttpManager.getService(Api::class.java).getRecommendCourseList(size = 5)


    /**
     * 获取首页banner
     */
    private val bannerList: Observable<HttpResult<MutableList<BannerBean>>>
        get() = HttpManager.getService(Api::class.java).getBannerList()

    /**
     * 获取首页快速跳转
     */
    private val quickLinkList: Observable<HttpResult<MutableList<QuickLinkBean>>>
        get() = HttpManager.getService(Api::class.java).getQuickLinkList()

    /**
     * 获取民航局通知
     */
    fun mobileHomePageCivilAviationNotice(): LiveData<HttpResult<AviationNoticeBean>> {
        // This calls the V2 notice endpoint, and the result wraps one AviationNoticeBean.
        return HttpManager.getService(Api::class.java).mobileHomePageCivilAviationNoticeV2()
    }

    /**
     * 获取随机测试信息
     */
    fun getMyRandomTest(): LiveData<HttpResult<QuestionRecordBean>> {
        return HttpManager.getService(Api::class.java).getMyRandomTest()
    }

    /**
     * 获取模拟考试信息
     */
    fun userMockExamInfo(): LiveData<HttpResult<QuestionRecordBean>> {
        // Both this and getMyRandomTest return a QuestionRecordBean, but they are served by
        // different endpoints.
        return HttpManager.getService(Api::class.java).userMockExamInfo()
    }

    fun paymentAmountConfig(): LiveData<HttpResult<PaymentAmountConfigBean>> {
        return HttpManager.getService(CommonApi::class.java).paymentAmountConfig()
    }


    /**
     * 清除随机测试信息
     */
    fun clearRandomTest(): LiveData<HttpResult<EmptyBean?>> {
        // The body is an empty map, so the clear request carries no fields. The nullable EmptyBean
        // type allows a response with no data.
        val param = HashMap<String, String>()
        return HttpManager.getService(CommonApi::class.java).clearRandomTest(param)

    }


    fun submitMockExam(content: String): LiveData<HttpResult<EmptyBean>> {
        // content must already be JSON text: it is sent exactly as given, with the UTF-8 JSON
        // media type, and nothing here parses or checks it. The media type string is well formed,
        // so toMediaTypeOrNull returns a non-null value.
        val requestBody =
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                content
            )
        return HttpManager.getService(Api::class.java).submitMockExam(requestBody)

    }


    fun getKnowledgePointCategory(): LiveData<HttpResult<MutableList<PointCategoryBean>>> {
        return HttpManager.getService(Api::class.java).getKnowledgePointCategory()
    }

    fun getKnowledgePointExercisePage(
        knowledgePointCategoryId: String?,
        page: Int,
        pageSize: Int,
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>> {
        // A null category id, page and pageSize are all forwarded unchanged. The response pairs
        // the exercise list with a KnowledgePointExtendBean extension.
        return HttpManager.getService(Api::class.java)
            .knowledgePointExercisePageV2(knowledgePointCategoryId, page, pageSize)
    }

    /**
     * 获取平台套餐列表
     */
    private val platformPackageList2: Observable<HttpResult<BaseResponseList<PackageEntity>>>
        get() = HttpManager.getService(Api::class.java).getPlatformPackageList2()


    /**
     * Unlike getCountDown, this returns an Observable that is never added to disposableList here,
     * so the caller must subscribe to it and later dispose of that subscription.
     */
    fun getCountDown2(): Observable<HttpResult<KnowledgePointCountDownBean?>> {
        return HttpManager.getService(CommonApi::class.java).getCountDown2()
    }


    fun getEnterpriseKnowledgePointCategory(): LiveData<HttpResult<MutableList<PointCategoryBean>>> {
        return HttpManager.getService(Api::class.java).getEnterpriseKnowledgePointCategory()
    }

    fun getEnterpriseKnowledgePointExercisePage(
        knowledgePointCategoryId: String?,
        page: Int,
        pageSize: Int,
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>> {
        // Enterprise counterpart of getKnowledgePointExercisePage, with the same arguments and
        // response type but a different endpoint.
        return HttpManager.getService(Api::class.java)
            .getEnterpriseKnowledgePointExercisePage(knowledgePointCategoryId, page, pageSize)
    }


    fun getLastRandomTest(categoryId: String): LiveData<HttpResult<MockExamInfoBean>> {
        // The categoryId selects which category's last random test is fetched, and the enterprise
        // variant below takes the same argument.
        return HttpManager.getService(Api::class.java).getLastRandomTest(categoryId)
    }

    fun getEnterpriseLastRandomTest(categoryId: String): LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseLastRandomTest(categoryId)
    }


    fun addCountDown(endTime: Long): LiveData<HttpResult<KnowledgePointCountDownBean>> {
        // endTime goes into the body as a Long under the single key endTime. No unit conversion or
        // range check happens here.
        val param = HashMap<String, Long>()
        param["endTime"] = endTime
        return HttpManager.getService(Api::class.java).addCountDown(param)
    }

    /**
     * The data type is nullable, so observers must handle a successful response where no countdown
     * is set.
     */
    fun getCountDown(): LiveData<HttpResult<KnowledgePointCountDownBean?>> {
        return HttpManager.getService(CommonApi::class.java).getCountDown()
    }

    fun addEnterpriseCountDown(endTime: Long): LiveData<HttpResult<KnowledgePointCountDownBean>> {
        // The body has the same shape as in addCountDown; only the target endpoint differs.
        val param = HashMap<String, Long>()
        param["endTime"] = endTime
        return HttpManager.getService(Api::class.java).addEnterpriseCountDown(param)
    }

    fun getEnterpriseCountDown(): LiveData<HttpResult<KnowledgePointCountDownBean?>> {
        return HttpManager.getService(CommonApi::class.java).getEnterpriseCountDown()
    }

    fun getEnterpriseRandomPreTestInfo(id: String): LiveData<HttpResult<RandomPreTestInfoBean>> {
        // The id is forwarded as is, and the result has the same RandomPreTestInfoBean type as the
        // non-enterprise method below.
        return HttpManager.getService(Api::class.java).getEnterpriseRandomPreTestInfo(id)
    }

    fun getRandomPreTestInfo(id: String): LiveData<HttpResult<RandomPreTestInfoBean>> {
        return HttpManager.getService(Api::class.java).getRandomPreTestInfo(id)
    }

    /**
     * Being a getter, each read builds a new request with the fixed arguments 0 and 3. getHomeData
     * reads it once per call.
     */
    private val microCoursePageV2: Observable<HttpResult<BaseResponseList<MicroCourse>>>
        get() = HttpManager.getService(CommonApi::class.java).getMicroCoursePageV2(0, 3)

    /**
     * 获取培训类型
     */
    fun getLicenseTrainType(): LiveData<HttpResult<LicenseTrainTypeBean>> {
        // The request takes no arguments, and the result wraps one LicenseTrainTypeBean.
        return HttpManager.getService(Api::class.java).getLicenseTrainType()
    }
}
