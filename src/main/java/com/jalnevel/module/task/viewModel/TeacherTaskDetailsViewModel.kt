/*
 * Passes task and exam detail requests through to remote services and returns each service's
 * LiveData directly, keeping no state between calls. Task details come from CommonApi; the exam,
 * paged exam, theory answer and theory detail calls go to the task module's Api.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.CorrectExamDetailsBean
import com.jalnevel.module.task.http.Api

class TeacherTaskDetailsViewModel (application: Application) : BaseViewModel(application) {

    fun tasksDetails(taskId: String):LiveData<HttpResult<TaskDetailsBean>> {
        return HttpManager.getService(CommonApi::class.java).tasksDetails(taskId)
    }

    fun getExamInfo(examId: String):LiveData<HttpResult<TaskDetailsBean>> {
        return HttpManager.getService(Api::class.java).getExamInfo(examId)
    }

    fun getExamInfoV2(examId: String, page: Int):LiveData<HttpResult<BaseResponseList<TaskBean>>> {
        // The page size is fixed at 20 items; the caller supplies only the page number.
        return HttpManager.getService(Api::class.java).getExamInfoV2(examId, page, 20)
    }

    /**
     * Takes an exam record id rather than an exam id, unlike the methods around it.
     */
    fun studentExamTheoryAnswer(examRecordId: String):LiveData<HttpResult<CorrectExamDetailsBean>> {
        return HttpManager.getService(Api::class.java).studentExamTheoryAnswer(examRecordId)
    }

    fun getTheoryDetail(examId: String):LiveData<HttpResult<TaskDetailsBean>> {
        return HttpManager.getService(Api::class.java).getTheoryDetail(examId)
    }
}
