/*
 * Loads pages of posts, optionally narrowed by topic, type or keyword, sends collect and like
 * actions and fetches hot topics, all through the CommonApi service. Collect and like take a
 * prebuilt JSON string that is wrapped as the request body without change.
 */
package com.jalnevel.module.common.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.PostListBean
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class PostListViewModel(application: Application) : BaseViewModel(application) {

    fun getPostList(page: Int, pageSize: Int, topicId: String? = null, type: Int? = null, keyword: String? = null): LiveData<HttpResult<BaseResponseList<PostListBean>>> {
        // Unused filters default to null and are handed to the service as null.
        return  HttpManager.getService(CommonApi::class.java).getPostList(page, pageSize, topicId,type, keyword)
    }


    /**
     * 收藏帖子
     */
    fun collect(content: String): LiveData<HttpResult<String?>> {
        // content must already be JSON, as it is not checked or encoded here.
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
        return HttpManager.getService(CommonApi::class.java).approves(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(), content
            )
        )
    }

    /**
     * 获取热门话题
     */
    val hotTopic: LiveData<HttpResult<List<TopicListBean>>>
        get() = HttpManager.getService(CommonApi::class.java).getHotTopic()
}
