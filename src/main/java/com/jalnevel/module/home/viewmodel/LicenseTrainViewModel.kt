/*
 * Gathers the requests for the license-training home. getLicenseTrain runs the home-page request
 * and the base-and-coach request as RxJava Observables, combines their results into one map and
 * posts it to a new LiveData. The remaining methods pass through to Api or CommonApi and return
 * that service's LiveData directly. The combined subscription is kept in the disposableList
 * inherited from BaseViewModel. The two Observable fetchers are private, and only getLicenseTrain
 * uses them.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.home.bean.TenantAndCoachBean
import com.jalnevel.module.home.bean.TrainHomePageBean
import com.jalnevel.module.home.bean.UcloudFlyTimeEntity
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LicenseTrainViewModel(application: Application) : BaseViewModel(application) {

    fun getLicenseTrain(
        mAddressProvince: String,
        mAddressCity: String,
        latitude: Double,
        longitude: Double
    ): MutableLiveData<HashMap<String, Any?>> {

        // Each call makes a new MutableLiveData, so the caller must observe the instance it gets
        // back. That instance is set once both requests have produced a result.
        val data = MutableLiveData<HashMap<String,Any?>>()

        // A failed request yields a "-20" result so the other one still gets delivered
        val zip = Observable.zip(getLicenseTrainHomePage().onErrorReturn {
            HttpResult("-20", null,"")
        }, getTenantAndCoach(
            mAddressProvince,mAddressCity,
            latitude,longitude).onErrorReturn {
                HttpResult("-20", null,"")
            }, { t1, t2 ->
            val hashMap =HashMap<String,Any?>()
            // Key t1 holds HttpResult<TrainHomePageBean> and key t2 holds
            // HttpResult<TenantAndCoachBean>. Because the map is typed Any?, readers must cast
            // each value by its key.
            hashMap["t1"] = t1
            hashMap["t2"] = t2
            hashMap
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { t->
                data.value = t
            }

        // Kept in the inherited disposableList along with the view model's other subscriptions,
        // instead of being left unreferenced.
        disposableList.add(zip)

        return data
    }


    /**
     * Calls the same CommonApi method as MainViewModel and MineViewModel. The result data is
     * declared nullable.
     */
    fun uCloudCheck(): LiveData<HttpResult<UCloudCheckBean2?>> {
        return HttpManager.getService(CommonApi::class.java).uCloudCheck()
    }

    /**
     * The id is passed straight to Api, and no check is made here for an empty value.
     */
    fun getUcloudFlyTime(id: String): LiveData<HttpResult<UcloudFlyTimeEntity>> {
        return HttpManager.getService(Api::class.java).getUcloudFlyTime(id)
    }

    /**
     * 驾培首页
     */
    private fun getLicenseTrainHomePage(): Observable<HttpResult<TrainHomePageBean>> {
        // Returns an Observable rather than LiveData, so it can be zipped in getLicenseTrain.
        return HttpManager.getService(Api::class.java).getLicenseTrainHomePage()
    }

    /**
     * 基地&教练
     */
    private fun getTenantAndCoach(
        mAddressProvince: String,
        mAddressCity: String,
        latitude: Double,
        longitude: Double
    ): Observable<HttpResult<TenantAndCoachBean>> {
        // The arguments reach Api in the order province, city, latitude, longitude; a swap of the
        // two Strings or the two Doubles would still compile.
        return HttpManager.getService(Api::class.java).getTenantAndCoach(
            mAddressProvince,
            mAddressCity,
            latitude,
            longitude
        )
    }


    /**
     * [知识点&真题练习]企业知识点练习接口V2
     */
    fun getEnterpriseKnowledgePointExercisePage(
        knowledgePointCategoryId : String?,
        page : Int,
        pageSize: Int) : LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>>{
        // This is the enterprise variant. A null knowledgePointCategoryId is forwarded as is,
        // together with page and pageSize.
        return HttpManager.getService(Api::class.java).getEnterpriseKnowledgePointExercisePage(knowledgePointCategoryId,page,pageSize)
    }

    /**
     * [知识点&真题练习]个人知识点练习接口V2
     */
    fun getKnowledgePointExercisePage(
        knowledgePointCategoryId : String?,
        page : Int,
        pageSize: Int) : LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>>{
        // This is the personal variant of the call above. It has the same signature and return
        // type but calls knowledgePointExercisePageV2.
        return HttpManager.getService(Api::class.java).knowledgePointExercisePageV2(knowledgePointCategoryId,page,pageSize)
    }

    /**
     * [知识点&真题练习]获取企业模拟考试信息
     */
    fun getEnterpriseRandomPreTestInfo(id : String): LiveData<HttpResult<RandomPreTestInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseRandomPreTestInfo(id)
    }

    /**
     * [知识点&真题练习]获取个人模拟考试信息
     */
    fun getRandomPreTestInfo(id : String): LiveData<HttpResult<RandomPreTestInfoBean>> {
        // Same return type as the enterprise version above; only the Api method differs.
        return HttpManager.getService(Api::class.java).getRandomPreTestInfo(id)
    }

    /**
     * 服务端判断上次模拟考试多少天统计
     */
    fun getLastRandomTest(categoryId : String): LiveData<HttpResult<MockExamInfoBean>>{
        return HttpManager.getService(Api::class.java).getLastRandomTest(categoryId)
    }

    /**
     * 服务端判断上次模拟考试多少天统计 - 企业端
     */
    fun getEnterpriseLastRandomTest(categoryId: String): LiveData<HttpResult<MockExamInfoBean>> {
        // Same categoryId parameter and MockExamInfoBean result as getLastRandomTest; only the Api
        // method differs.
        return HttpManager.getService(Api::class.java).getEnterpriseLastRandomTest(categoryId)
    }

    // 获取驾培培训类型
    fun getLicenseTrainType(): LiveData<HttpResult<LicenseTrainTypeBean>> {
        // Calls the same Api method as LicenseTrainTypeViewModel.getLicenseTrainType.
        return HttpManager.getService(Api::class.java).getLicenseTrainType()
    }
}
