/*
 * Loads the coach's classes for a class-picking screen and returns the service LiveData directly.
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
class ChooseClassListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取机构下班级信息
     */
    fun coachGrade(): LiveData<HttpResult<List<CoachGradeBean>>> {
        // Uses the same coachGrade(true) request as AddTaskListViewModel, so both screens get the
        // same class list.
        return HttpManager.getService(Api::class.java).coachGrade(true)
    }

}
