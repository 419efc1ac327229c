/*
 * Loads the user's collected posts page by page and sends collect and like actions for posts
 * through the CommonApi service. The view model keeps no state. Both actions take a prebuilt JSON
 * string that is wrapped unchanged as the request body.
 */
package com.jalnevel.module.common.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MyCollectListViewModel(application: Application) : BaseViewModel(application) {

    fun getMyCollect(tenantId: String?, page: Int, pageSize: Int): LiveData<HttpResult<BaseResponseList<PostListBean>>> {
        // tenantId may be null and is passed on as is, and paging is fully controlled by the
        // caller.
        return  HttpManager.getService(CommonApi::class.java).getMyCollect(tenantId, page, pageSize)
    }


    /**
     * 收藏帖子
     */
    fun collect(content: String): LiveData<HttpResult<String?>> {
        return HttpManager.getService(CommonApi::class.java).collect(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(), content
            )
        )
    }

    /**
     * 帖子点赞
     */
    fun approve(content: String): LiveData<HttpResult<String?>> {
        // Same body handling as collect, but sent to the approves endpoint.
        return HttpManager.getService(CommonApi::class.java).approves(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(), content
            )
        )
    }

}
