/*
 * Fetches one station exam's content details by exam id and hands back the LiveData that the task
 * Api service returns.
 */
package com.jalnevel.module.task.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.StationExamContentDetailsBean
import com.jalnevel.module.task.http.Api

class StationTopicViewModel : ViewModel() {
    fun getStationExamContentDetail(examId: String?): LiveData<HttpResult<StationExamContentDetailsBean>> {
        return HttpManager.getService(Api::class.java).getStationExamContentDetail(examId)
    }
}
