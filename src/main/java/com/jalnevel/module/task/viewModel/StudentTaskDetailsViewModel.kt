/*
 * Loads the details of one practical-training task record for a student by passing the record id
 * to the task Api service, returning its LiveData unchanged.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.StudentTaskDetailsBean
import com.jalnevel.module.task.http.Api

class StudentTaskDetailsViewModel(
    application: Application,
) : BaseViewModel(application) {

    /**任务详情（实训实战任务学生）
     * @param taskRecordId 任务id
     */
    fun studentTasksDetails(
        taskRecordId: String,
    ): LiveData<HttpResult<StudentTaskDetailsBean>> {
        return HttpManager.getService(Api::class.java)
            .getStudentTaskDetail(taskRecordId)
    }
}
