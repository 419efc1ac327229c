/*
 * Backs the list of posts the user has published: paging, deleting, collecting and liking. Each is
 * a single Api call returned as LiveData. Write calls wrap a JSON string built by the caller in a
 * request body.
 */
package com.jalnevel.module.post.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.post.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 帖子
 */
class MyReleaseViewModel(application: Application) : BaseViewModel(application) {
    fun getMyReleaseList(
        page: Int,
        pageSize: Int
    ): LiveData<HttpResult<BaseResponseList<PostListBean>>> {
        return HttpManager.getService(Api::class.java).getMyReleaseList(page, pageSize)
    }

    /**
     * id fills the {id} segment of the DELETE path, and the result carries a String payload.
     */
    fun delPost(id: String): LiveData<HttpResult<String>> {
        return HttpManager.getService(Api::class.java).delPost(id)
    }
    fun collect(content: String): LiveData<HttpResult<Boolean>> {
        val service = HttpManager.getService(Api::class.java)
        // approve below and the comment calls in the other view models use the same UTF-8 JSON
        // wrapping. The JSON shape is left entirely to the caller.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.collect(body)
    }

    /**
     * 点赞
     */
    fun approve(content: String): LiveData<HttpResult<Boolean>> {
        val service = HttpManager.getService(Api::class.java)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.approves(body)
    }
}
