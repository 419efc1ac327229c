/*
 * Serves a student's task screen with two independent reads: one task's details by taskStudentId
 * from the task Api, and the current user's profile from the common Api.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.StudentTaskInfoBean
import com.jalnevel.module.task.http.Api

class TaskInfoViewModel(application: Application) : BaseViewModel(application) {

    /**学生查看任务详情
     * @param taskStudentId
     */
    fun getStudentTaskInfo(taskStudentId: String): LiveData<HttpResult<StudentTaskInfoBean>> {
        return HttpManager.getService(Api::class.java)
            .getStudentTaskInfo(taskStudentId)
    }

    /**
     *获取当前学生信息（教练、学生）
     */
    fun getStudentInfo(): LiveData<HttpResult<StudentInfoEntity?>> {
        // No arguments are sent, so the common Api decides which user's profile is returned.
        return HttpManager.getService(CommonApi::class.java)
            .getStudentInfo(  )
    }

}
