/*
 * Exposes one query that fetches a single repair-exercise result for a task id. The nullable id is
 * passed to the API unchanged, and the API's LiveData is returned as is.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.RepairExerciseResultDetailsBean
import com.jalnevel.module.task.http.Api

class RepairExerciseRecordUserDetailsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 获取维修练习单人结果
     */
    fun getRepairResultDetails(taskId: String?): LiveData<HttpResult<RepairExerciseResultDetailsBean>> {
        return HttpManager.getService(Api::class.java).getRepairResultDetails(taskId)
    }
}
