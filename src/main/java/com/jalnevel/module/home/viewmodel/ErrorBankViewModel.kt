/*
 * Loads and configures the personal question bank. getErrorQuestionInfo runs the info and
 * statistics requests together with RxJava zip and delivers both results as one Pair through a
 * MutableLiveData, keeping the subscription in disposableList. The private helpers supply the
 * Observables it combines. The remaining public methods either build a JSON body or pass their
 * arguments straight to the Api, then return its LiveData.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.CollectQuestionStatisticsBean
import com.jalnevel.module.home.bean.ErrorQuestionInfoBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import okhttp3.MediaType
import okhttp3.RequestBody

class ErrorBankViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取个人云题库信息
     */
    fun getErrorQuestionInfo(tenantId: String?):MutableLiveData<Pair<HttpResult<ErrorQuestionInfoBean>, HttpResult<BaseResponseList<CollectQuestionStatisticsBean>>>>{
        var resultDataPair = MutableLiveData<Pair<HttpResult<ErrorQuestionInfoBean>,HttpResult<BaseResponseList<CollectQuestionStatisticsBean>>>>()
      // Each source maps an error to HttpResult("-20", null, ""), so one failed request still lets
      // zip emit a pair instead of ending the stream with onError.
      val disposable =  Observable.zip(getErrorQuestionInfo2(tenantId).onErrorReturn {
            HttpResult("-20",null,"")
        },
            getErrorQuestionStatistics(tenantId,0,Int.MAX_VALUE).onErrorReturn {
                HttpResult("-20",null,"")
            }
            //Observable.zip三个参数,函数中重写apply,创键新数据结构
            ,
            BiFunction<HttpResult<ErrorQuestionInfoBean>,HttpResult<BaseResponseList<CollectQuestionStatisticsBean>>,Pair<HttpResult<ErrorQuestionInfoBean>,HttpResult<BaseResponseList<CollectQuestionStatisticsBean>>>>{
                    // zip pairs the first emission of each source, so each call delivers one Pair.
                    t1,t2->Pair(t1,t2)
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            resultDataPair.setValue(it)
        }
      // The subscription is kept in the base class's disposableList rather than being disposed of
      // here.
      disposableList.add(disposable)
        return resultDataPair
    }

    private fun getErrorQuestionInfo2(tenantId: String?) : Observable<HttpResult<ErrorQuestionInfoBean>>{
        return HttpManager.getService(Api::class.java).getErrorQuestionInfo(tenantId)
    }
    /**
     * 获取云题库统计
     */
    private fun  getErrorQuestionStatistics(tenantId: String?,page:Int,size:Int) : Observable<HttpResult<BaseResponseList<CollectQuestionStatisticsBean>>>{
        return HttpManager.getService(Api::class.java).getErrorQuestionStatistics(tenantId,page,size)
    }
    /**
     * Unlike the private Observable version, this returns LiveData and lets the caller choose page
     * and size.
     */
    fun  getErrorQuestionStatistics2(tenantId: String?,page:Int,size:Int) : LiveData<HttpResult<BaseResponseList<CollectQuestionStatisticsBean>>>{
        return HttpManager.getService(Api::class.java).getErrorQuestionStatistics2(tenantId,page,size)
    }
    /**
     * 设置错题规则
     */
    fun setErrorQuestionConfig(answerTimes:Int,removeQuestion:Int):LiveData<HttpResult<EmptyBean>>{
        // The body is exactly {"answerTimes": …, "removeQuestion": …}; both values are non-null
        // Ints, so no null filtering is needed.
        val map = HashMap<String,Int> (2).apply {
            put("answerTimes",answerTimes)
            put("removeQuestion",removeQuestion)
        }
        val requestBody = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map))

        return HttpManager.getService(Api::class.java).setErrorQuestionConfig(requestBody)
    }


    /**
     * 获取个人收藏云题库信息
     */
    private fun getCollectQuestionInfo2(): Observable<HttpResult<ErrorQuestionInfoBean>> {
        return HttpManager.getService(Api::class.java).getCollectQuestionInfo()
    }

    /**
     * 获取收藏云题库统计
     */
    private fun getCollectQuestionStatistics(page: Int, size: Int): Observable<HttpResult<BaseResponseList<BaseChildResponseList<CollectQuestionStatisticsBean, Int>>>> {
        return HttpManager.getService(Api::class.java).getCollectQuestionStatistics(page, size)
    }

    /**
     * Takes a tenantId, which the private Observable variant above does not.
     */
    fun getCollectQuestionStatistics2(tenantId: String?,page:Int,size:Int): LiveData<HttpResult<BaseChildResponseList<CollectQuestionStatisticsBean, Int>>> {
        return HttpManager.getService(Api::class.java).getCollectQuestionStatistics2(tenantId,page,size)
    }
}
