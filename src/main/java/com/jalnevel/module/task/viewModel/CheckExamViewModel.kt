/*
 * Backs a coach's correction of a theory exam: it loads an exam record's answers and sends the
 * coach's correction. Unlike the map-based posts elsewhere, the correction body is a caller-built
 * string, wrapped without serialisation or checking.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.CorrectExamDetailsBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

class CheckExamViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 学生考试-理论-答案解析-接口（校正）
     */
    fun studentExamTheoryAnswer(examRecordId: String?): LiveData<HttpResult<CorrectExamDetailsBean>> {
        return HttpManager.getService(Api::class.java).studentExamTheoryAnswer(examRecordId)
    }

    /**
     * 教员校考理论
     */
    fun coachCorrectExamTheory(content: String): LiveData<HttpResult<Int>> {
        val mediaType = "application/json;charset=UTF-8"
        // content must already be JSON in the shape the server expects, because it is sent
        // verbatim as UTF-8 JSON.
        val requestBody = RequestBody.create(mediaType.toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).coachCorrectExamTheory(requestBody)
    }


}
