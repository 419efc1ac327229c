/*
 * Wraps three requests for choosing exam candidates: listing an exam's classes, listing one
 * class's students for that exam, and submitting the chosen students. Each method gets a fresh
 * service from HttpManager and returns its LiveData directly, so nothing is stored here and the
 * caller decides when to observe.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CandidateBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.ClassBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @describe：选择考生视图模型
 */
class AddCandidateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 考试班级选择
     */
    fun gradeExamOptions(examId: String?): LiveData<HttpResult<List<ClassBean>>> {
        return HttpManager.getService(Api::class.java)
            .gradeExamOptions(examId)
    }

    /**
     * 获取班级学生列表
     */
    fun getStudentExamGradeList(
        examId: String,
        gradeId: String
    ): LiveData<HttpResult<List<CandidateBean>>> {
        return HttpManager.getService(Api::class.java)
            .getStudentExamGradeList(examId, gradeId)
    }

    /**
     * 同步考试学生
     */
    fun addExamStudent(map: HashMap<String, Any>): LiveData<HttpResult<EmptyBean?>> {
        // The caller's map is serialised as-is with a default Gson, so its keys and value types
        // become the JSON body the server receives.
        val json = GsonBuilder().create().toJson(map)
        val mediaType = "application/json;charset=UTF-8"

        // The JSON string is wrapped as a UTF-8 JSON request body and posted through CommonApi,
        // not the task module's Api.
        val requestBody = RequestBody.create(mediaType.toMediaTypeOrNull(), json)
        return HttpManager.getService(CommonApi::class.java).addExamStudent(requestBody)
    }

}
