/*
 * Supports the exam answer-analysis view. One call loads the theory answers and analysis for an
 * exam record, and the other bookmarks a question. The lookup passes the possibly null record id
 * straight to the service, while the bookmark builds its own JSON body.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.CorrectExamDetailsBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

class CheckExamDetailsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 学生考试-理论-答案解析-接口
     */
    fun studentExamTheoryAnswer(examRecordId: String?): LiveData<HttpResult<CorrectExamDetailsBean>> {
        return HttpManager.getService(Api::class.java).studentExamTheoryAnswer(examRecordId)
    }

    /**
     * 题目收藏
     * 1：考试/任务收藏
     * 2：练习/闯关收藏
     */
    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        val map = HashMap<String, String>(2)
        map["topicId"] = topicId
        // Fixed at 1, the exam/task code listed above, so this view never files bookmarks under 2.
        map["topicType"] = "1"

        val json = GsonBuilder().create().toJson(map)
        val mediaType = "application/json;charset=UTF-8"

        // The map becomes a UTF-8 JSON body, so both fields reach the server as string values.
        val requestBody = RequestBody.create(mediaType.toMediaTypeOrNull(), json)
        return HttpManager.getService(Api::class.java).collectQuestion(requestBody)
    }


}
