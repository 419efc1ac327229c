/*
 * Loads the finished-record details of random tests and mock exams, each in a standard and an
 * enterprise version keyed by the same record id, and lets a question be collected from those
 * details. Detail methods return the LiveData from HttpManager.getService directly, and no state
 * is kept.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.http.Api
import okhttp3.MediaType
import okhttp3.RequestBody

class RandomTestDetailsViewModel(application: Application) : BaseViewModel(application) {

    fun randomTestDetail(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        return HttpManager.getService(Api::class.java).randomTestDetail(brushQuestionRecordId)
    }

    fun enterpriseRandomTestDetail(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        return HttpManager.getService(Api::class.java).enterpriseRandomTestDetail(brushQuestionRecordId)
    }

    fun mockExamDetail(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        return HttpManager.getService(Api::class.java).mockExamDetail(brushQuestionRecordId)
    }

    fun enterpriseMockExamDetail(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        return HttpManager.getService(Api::class.java).enterpriseMockExamDetail(brushQuestionRecordId)
    }

    /**
     * Builds the same body as MockExamViewModel.collectQuestion, a JSON object with topicId and
     * topicType "1", so a question collected here is sent exactly like one collected during the
     * exam.
     */
    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        val map = HashMap<String, String>(2)
        map["topicId"] = topicId
        //模拟考试
        map["topicType"] = "1"
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).collectQuestion(body)
    }

}
