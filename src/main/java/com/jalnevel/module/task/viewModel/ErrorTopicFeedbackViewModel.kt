/*
 * Sends a user's feedback on a wrong question. wrongQuestionFeedback puts questionId and content
 * into a JSON object through the file-private toJson, then returns the LiveData from the matching
 * Api method on HttpManager's service.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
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

class ErrorTopicFeedbackViewModel(app: Application) : BaseViewModel(app) {

    fun wrongQuestionFeedback(
        questionId: String,
        content: String
    ):LiveData<HttpResult<EmptyBean>>{
        // For example, ("q1", "typo") gives {"questionId":"q1","content":"typo"}, and content is
        // not checked for being empty.
        val params = HashMap<String, Any>().apply {
            put("questionId", questionId)
            put("content", content)
        }
        return HttpManager.getService(Api::class.java).wrongQuestionFeedback(params.toJson())
    }

}
