/*
 * Supplies the exam home screen: getHomeExam loads banners, the recommended open list for a given
 * latitude and longitude, and platform packages together, then merges them into one map. The other
 * methods forward single requests for license training, civil aviation notices, uCloud data and
 * random or mock test info. The zipped helpers return Observables that run on the IO scheduler,
 * with results delivered on the main thread, while the rest return the service's LiveData
 * directly.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.BannerBean
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.home.bean.QuestionUserStatistic
import com.jalnevel.module.home.bean.TrainHomePageBean
import com.jalnevel.module.home.bean.UcloudFlyTimeEntity
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeExamViewModel(application: Application) : BaseViewModel(application) {

    /**
     * latitude and longitude are nullable and forwarded unchanged to the recommended list request;
     * each call creates a new LiveData and a new subscription.
     */
    fun getHomeExam(latitude: Double?,longitude: Double?):MutableLiveData<HashMap<String, HttpResult<*>>>{
        val liveData = MutableLiveData<HashMap<String, HttpResult<*>>>()
        // As on the enterprise home, each source falls back to an HttpResult with code "-20" and
        // null data on error, so zip still emits once all three have answered. Keys are t1
        // banners, t2 recommended list and t3 platform packages, and values are HttpResult<*>, so
        // readers must cast the data.
        val subscribe = Observable.zip (
            getBannerList().onErrorReturn { HttpResult("-20", null, "") },
            getRecommendedOpenList(latitude,longitude).onErrorReturn { HttpResult("-20", null, "") },
            getPlatformPackageList2().onErrorReturn { HttpResult("-20", null, "") },
            { t1,t2,t3->
                hashMapOf<String, HttpResult<*>>("t1" to t1, "t2" to t2, "t3" to t3)
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { liveData.value = it }
        // Holds the subscription in the base class's disposableList rather than dropping the
        // handle.
        disposableList.add(subscribe)
        return liveData
    }

    fun getLicenseTrainHomePage(): LiveData<HttpResult<TrainHomePageBean>> {
        return HttpManager.getService(Api::class.java).getLicenseTrainHomePage2()
    }

    private fun getBannerList(): Observable<HttpResult<MutableList<BannerBean>>> {
        return HttpManager.getService(Api::class.java).getBannerList()
    }

    private fun getPlatformPackageList2(): Observable<HttpResult<BaseResponseList<PackageEntity>>> {
        return HttpManager.getService(Api::class.java).getPlatformPackageList2()
    }

    private fun getRecommendedOpenList(latitude: Double?,longitude: Double?): Observable<HttpResult<MutableList<ClassCoachEntity>>> {
        return HttpManager.getService(Api::class.java).getRecommendedOpenList(latitude,longitude)
    }

    private fun getBrushQuestionUserStatistic(brushCategoryId: String?): Observable<HttpResult<QuestionUserStatistic>> {
        return HttpManager.getService(Api::class.java).getBrushQuestionUserStatistic(brushCategoryId)
    }

    /**
     * 获取民航局公告
     */
    fun mobileHomePageCivilAviationNotice():LiveData<HttpResult<AviationNoticeBean>>{
        return HttpManager.getService(Api::class.java).mobileHomePageCivilAviationNoticeV2()
    }

    fun uCloudCheck(): LiveData<HttpResult<UCloudCheckBean2?>> {
        return HttpManager.getService(CommonApi::class.java).uCloudCheck()
    }

    /**
     * The id goes straight into the fly time request without any checks here.
     */
    fun getUcloudFlyTime(id:String):LiveData<HttpResult<UcloudFlyTimeEntity>>{
        return HttpManager.getService(Api::class.java).getUcloudFlyTime(id)
    }

    fun getLicenseTrainType():LiveData<HttpResult<LicenseTrainTypeBean>>{
        return HttpManager.getService(Api::class.java).getLicenseTrainType()
    }

    fun getRandomPreTestInfo(id:String):LiveData<HttpResult<RandomPreTestInfoBean>>{
        return HttpManager.getService(Api::class.java).getRandomPreTestInfo(id)
    }

    fun getLastRandomTest(categoryId: String):LiveData<HttpResult<MockExamInfoBean>>{
        return HttpManager.getService(Api::class.java).getLastRandomTest(categoryId)
    }
}
