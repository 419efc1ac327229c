/*
 * Serves the reply screen with two requests: the user's paged replies and posting a new comment.
 * Both are passed straight to the Retrofit Api and returned as LiveData.
 */
package com.jalnevel.module.post.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.MyCommentListBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.post.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

class MyCommentViewModel(application: Application) : BaseViewModel(application) {
    fun getMyComments(
        initiative: String,
        page: Int,
        pageSize: Int
    ): LiveData<HttpResult<BaseResponseList<MyCommentListBean>>> {
        // initiative becomes a path segment, so it selects which reply list the server returns.
        // page and pageSize map to the page and size query parameters.
        return HttpManager.getService(Api::class.java).getMyComments(initiative, page, pageSize)
    }

    fun comments(content: String): LiveData<HttpResult<String>> {
        val service = HttpManager.getService(Api::class.java)
        // content must already be a JSON string. It is sent unchanged and encoded as UTF-8, as the
        // charset in the media type requires.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.comments(body)
    }
}
