/*
 * Loads the details of one exam by its id through the task module's Api service and returns the
 * service's LiveData directly, with no caching or threading in this view model.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

class TeacherRepairExamDetailsViewModel (application: Application) : BaseViewModel(application) {

    fun getExamInfo(examId: String):LiveData<HttpResult<TaskDetailsBean>> {
        return HttpManager.getService(Api::class.java).getExamInfo(examId)
    }
}
