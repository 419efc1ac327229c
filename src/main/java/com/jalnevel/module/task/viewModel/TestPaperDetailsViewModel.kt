/*
 * Wraps the exam-info requests for the test paper details screen, and most methods return the
 * LiveData from the service that HttpManager provides. The private methods return RxJava
 * Observables instead. getCourseExamData zips three of them (tenant grade, paper info and rank
 * info) into one HashMap, which it posts on a new MutableLiveData. That subscription runs on the
 * io scheduler, delivers on the Android main thread and is stored in the base class's
 * disposableList.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.PaymentAmountConfigBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.ExamFrontInfoBean
import com.jalnevel.module.task.bean.TenantGradeBean
import com.jalnevel.module.task.bean.UserMockExamInfoBean
import com.jalnevel.module.task.http.Api

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class TestPaperDetailsViewModel(application: Application) :
    BaseViewModel(application) {

    fun userMockExamInfo(): LiveData<HttpResult<UserMockExamInfoBean?>> {
        return HttpManager.getService(Api::class.java).userMockExamInfo()
    }

    fun paymentAmountConfig(): LiveData<HttpResult<PaymentAmountConfigBean>> {
        return HttpManager.getService(CommonApi::class.java).paymentAmountConfig()
    }

    fun mockExamFrontInfo(mockPaperId: String?): LiveData<HttpResult<ExamFrontInfoBean?>> {
        return HttpManager.getService(Api::class.java).mockExamFrontInfo(mockPaperId)
    }

    fun coursePaperExamFrontInfo(paperId: String?): LiveData<HttpResult<ExamFrontInfoBean>> {
        return HttpManager.getService(Api::class.java)
            .coursePaperExamFrontInfo(paperId)
    }

    fun myTenantGrade(): LiveData<HttpResult<TenantGradeBean?>> {
        return HttpManager.getService(Api::class.java)
            .myTenantGrade()
    }

    /**
     * Observable form of myTenantGrade, called in this class only from getCourseExamData.
     */
    private fun myTenantGrade2(): Observable<HttpResult<TenantGradeBean?>> {
        return HttpManager.getService(Api::class.java)
            .myTenantGrade2()
    }

    private fun coursePaperExamFrontPaperInfo(paperId: String): Observable<HttpResult<ExamFrontInfoBean?>> {
        return HttpManager.getService(Api::class.java)
            .coursePaperExamFrontPaperInfo(paperId)
    }

    /**
     * Private Observable form; unlike coursePaperExamFrontRankInfo2, it accepts a null businessId.
     */
    private fun coursePaperExamFrontRankInfo(
        businessId: String? = "",
        businessType: String,
        courseItemId: String
    ): Observable<HttpResult<ExamFrontInfoBean?>> {
        return HttpManager.getService(Api::class.java)
            .coursePaperExamFrontRankInfo(businessId, businessType, courseItemId)
    }

    fun coursePaperExamFrontRankInfo2(
        businessId: String = "",
        businessType: String,
        courseItemId: String
    ): LiveData<HttpResult<ExamFrontInfoBean?>> {
        return HttpManager.getService(Api::class.java)
            .coursePaperExamFrontRankInfo2(businessId, businessType, courseItemId)
    }


    /**
     * paperId feeds the paper info request, while businessId, businessType and courseItemId feed
     * the rank request.
     */
    fun getCourseExamData(
        paperId: String,
        businessId: String,
        businessType: String,
        courseItemId: String
    ): MutableLiveData<HashMap<String, Any>> {
        // Stays empty until all three requests have produced a result, because zip emits only once
        // every source has emitted.
        val data = MutableLiveData<HashMap<String, Any>>()

        // each request falls back to a "-20" result on error so the others are still delivered
        val disposeable = Observable.zip(
            myTenantGrade2().onErrorReturn {
                HttpResult<TenantGradeBean?>(
                    "-20",
                    null, ""
                )
            },
            coursePaperExamFrontPaperInfo(paperId).onErrorReturn {
                HttpResult<ExamFrontInfoBean?>(
                    "-20",
                    null, ""
                )
            },
            coursePaperExamFrontRankInfo(businessId, businessType, courseItemId).onErrorReturn {
                HttpResult<ExamFrontInfoBean?>(
                    "-20",
                    null, ""
                )
            },
            Function3<HttpResult<TenantGradeBean?>, HttpResult<ExamFrontInfoBean?>, HttpResult<ExamFrontInfoBean?>, HashMap<String, Any>> { t1, t2, t3 ->
                val hashMap = HashMap<String, Any>()
                // Consumers read the results by key: "t1" is the tenant grade, "t2" the paper info
                // and "t3" the rank info, and a failed request appears as its "-20" fallback with
                // null data.
                hashMap["t1"] = t1
                hashMap["t2"] = t2
                hashMap["t3"] = t3
                hashMap
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Because observeOn moves delivery to the main thread, value can be assigned
                // directly here.
                data.value = it
            }
        // The subscription is stored in disposableList from BaseViewModel instead of being
        // dropped.
        disposableList.add(disposeable)
        return data
    }

    //获取当前用户模拟考相关信息
    fun getEnterpriseUserMockExamInfo(): LiveData<HttpResult<UserMockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseUserMockExamInfo()
    }

    //根据模拟试卷参数信息获取试卷信息
    fun getEnterpriseMockExamFrontInfo(mockPaperId: String?): LiveData<HttpResult<ExamFrontInfoBean?>> {
        return HttpManager.getService(Api::class.java).getEnterpriseMockExamFrontInfo(mockPaperId)
    }
}
