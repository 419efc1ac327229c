/*
 * Loads, for one task, the classes with their students' completion details, returned as LiveData
 * from the service.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

/**
 * @describe：下发任务视图模型
 */
class CheckTaskClassListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 教员校正任务-学生任务完成明细信息
     */
    fun studentTasksDetails(taskId: String): LiveData<HttpResult<List<CoachGradeBean>>> {
        // The method name differs from the service call: it forwards taskId to
        // correctTaskGradeList and returns the classes as CoachGradeBean items.
        return HttpManager.getService(Api::class.java).correctTaskGradeList(taskId)
    }

}
