/*
 * Supplies a paged station question list for a subject type and type, returned as LiveData from
 * the service.
 */
package com.jalnevel.module.task.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.StationTopicBean
import com.jalnevel.module.task.http.Api

class ChooseStationTopicViewModel : ViewModel() {
    /**
     * 获取题目列表
     */
    fun getStationTopicList(
        subjectType: String,
        type: String,
        page: Int,
        size: Int,
    ): LiveData<HttpResult<BaseResponseList<StationTopicBean>>> {
        // All four arguments are forwarded unchanged, so any page numbering and size limits are
        // set by the service.
        return HttpManager.getService(Api::class.java)
            .getStationTopicList(subjectType, type, page, size)
    }
}
