/*
 * Handles a student's exam status: signing up for and signing in to an exam, reading that exam's
 * details, and listing the student's classes. Sign-up and sign-in wrap examStudentId in a one-key
 * JSON object and read a String result, while details and classes are fetched without a body.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Wraps the receiver as a JSON request body; strings are sent as they are.
 */
private fun Any.toJson(): RequestBody {
    val content = if (this is String) this else GsonBuilder().create().toJson(this)
    return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
}

class ExamStatusViewModel(app: Application) : BaseViewModel(app) {

    fun studentExamSignUp(examStudentId: String): LiveData<HttpResult<String>> {
        // For example, "es1" gives {"examStudentId":"es1"}; studentExamSignIn builds the same body
        // and differs only in the Api method it calls.
        val params = HashMap<String, Any>().apply {
            put("examStudentId", examStudentId)
        }
        return HttpManager.getService(Api::class.java).studentExamSignUp(params.toJson())
    }

    fun studentExamSignIn(examStudentId: String): LiveData<HttpResult<String>> {
        val params = HashMap<String, Any>().apply {
            put("examStudentId", examStudentId)
        }
        return HttpManager.getService(Api::class.java).studentExamSignIn(params.toJson())
    }

    fun getStudentExamDetails(examStudentId: String): LiveData<HttpResult<ExamStatusBean>> {
        // The id goes to the Api method directly rather than in a JSON body.
        return HttpManager.getService(Api::class.java).getStudentExamDetails(examStudentId)
    }

    /**
     * 获取个人班级列表(班主任学生)
     */
    fun getMyClassForStudent(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForStudent()
    }

}
