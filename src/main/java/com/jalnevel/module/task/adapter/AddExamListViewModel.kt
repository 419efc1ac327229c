/*
 * This ViewModel holds no state. Each method gets a service interface from HttpManager and returns
 * that call's LiveData directly, so every call starts a fresh request and observers receive its
 * HttpResult.
 */
package com.jalnevel.module.task.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

class AddExamListViewModel : ViewModel() {
    /**
     * examId is passed second to CommonApi.getCoachExams, ahead of history, so the argument order
     * differs from this signature, and status defaults to an empty string.
     */
    fun getCoachExams(
        gradeId:String?,
        history:String,
        keywords:String,
        type:String,
        page:Int,
        examId:String?=null,
        status:String = ""
    ): LiveData<HttpResult<BaseResponseList<CoachExamBean>>> =
        HttpManager.getService(CommonApi::class.java).getCoachExams(
            gradeId,
            examId,
            history,
            keywords,
            type,
            page,
            status
        )

    /**
     * Passes true as the single argument to Api.coachGrade on every call.
     */
    fun coachGrade(
    ): LiveData<HttpResult<List<CoachGradeBean>>> =
        HttpManager.getService(Api::class.java).coachGrade(
            true
        )

    fun getTrainingList(
        gradeId:String?=null
    ): LiveData<HttpResult<List<StationTrainingListBean>>> = HttpManager.getService(Api::class.java).getTrainingList(gradeId)
}
