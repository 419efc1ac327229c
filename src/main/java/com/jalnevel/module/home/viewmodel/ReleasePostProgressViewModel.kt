/*
 * Wraps two Api calls for a post's review progress: fetching its details and withdrawing a pending
 * review. It returns the service's LiveData unchanged and keeps no state.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.PostProgressBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

class ReleasePostProgressViewModel : ViewModel() {

    /**
     * 获取进度详情
     */
    fun getPostProgressDetails(id: String?): LiveData<HttpResult<PostProgressBean>> {
        return HttpManager.getService(Api::class.java).getPostProgressDetails(
            id
        )
    }

    /**
     *  撤销发布审核
     */
    fun revokeHireCheck(id: String?): LiveData<HttpResult<EmptyBean>> {
        // A null id becomes an empty string, so the map always carries an id entry.
        return HttpManager.getService(Api::class.java).revokeHireCheck(
            hashMapOf(
                "id" to (id ?: "")
            )
        )
    }
}
