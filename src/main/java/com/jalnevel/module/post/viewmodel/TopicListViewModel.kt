/*
 * Fetches the topic list through the post module's Api and holds no upload state.
 */
package com.jalnevel.module.post.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.post.http.Api

class TopicListViewModel : ViewModel(){

    /**
     * Passes the optional name straight to Api.getTopicList and returns its LiveData.
     */
    fun getTopicList(name: String? = null): LiveData<HttpResult<List<TopicListBean>>> {
        val service = HttpManager.getService(Api::class.java)
        return service.getTopicList(name)
    }
}
