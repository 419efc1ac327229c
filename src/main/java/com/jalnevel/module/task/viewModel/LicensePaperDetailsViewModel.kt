/*
 * Loads the pre-exam page of a licence paper by asking for its paper info and its ranking info and
 * delivering both results together. The two private calls return Observables. getLicenseExamData
 * zips them on the io scheduler into one map and posts it to LiveData on the main thread, and the
 * subscription is kept in disposableList.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.ExamFrontInfoBean
import com.jalnevel.module.task.http.Api
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class LicensePaperDetailsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 考试前试卷信息
     */
    private fun licensePaperExamFrontPaperInfo(paperId: String): Observable<HttpResult<ExamFrontInfoBean?>> {
        return HttpManager.getService(Api::class.java).licensePaperExamFrontPaperInfo(paperId)
    }

    /**
     * 考试前排名信息
     */
    private fun licensePaperExamFrontRankInfo(
        paperId: String = "",
        businessType: String = "5"  //执照考试类型
    ): Observable<HttpResult<ExamFrontInfoBean?>> {
        return HttpManager.getService(Api::class.java)
            .licensePaperExamFrontRankInfo(paperId,businessType)
    }

    /**
     * Returns a new LiveData on each call; it is filled once, after both requests have produced a
     * result.
     */
    fun getLicenseExamData(paperId: String): MutableLiveData<HashMap<String,Any>>{
        val data: MutableLiveData<HashMap<String,Any>> = MutableLiveData()

        // onErrorReturn turns a failed request into an HttpResult built from "-20", null and an
        // empty string, so zip still emits instead of ending with an error.
        val job1 = licensePaperExamFrontPaperInfo(paperId).onErrorReturn { HttpResult("-20", null,"") }
        val job2 = licensePaperExamFrontRankInfo(paperId).onErrorReturn { HttpResult("-20", null,"") }

        // zip emits only when both sources have emitted; observers read the paper result under key
        // "t1" and the rank result under "t2".
        val subscribe = Observable.zip(
            job1,job2,
            BiFunction<HttpResult<ExamFrontInfoBean?>, HttpResult<ExamFrontInfoBean?>, HashMap<String, Any>> { t1, t2 ->
                val map = HashMap<String, Any>()
                map["t1"] = t1
                map["t2"] = t2
                map
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                data.value = it
            }

        disposableList.add(subscribe)
        return data
    }
}
