/*
 * Supports the coach's task correction flow: a paged list of a class's students for a task
 * filtered by status, one student's correction detail, and submission of the correction. The list
 * comes from CommonApi with extra data alongside the rows, while detail and submission use the
 * task Api.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.ExtDataBean
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.CorrectTaskDetailsBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @describe：下发任务视图模型
 */
class CheckTaskViewModel(application: Application) : BaseViewModel(application) {


    /**
     * 教员校正任务-列表信息
     */
    fun getCorrectStudentTaskPage(
        taskId: String,
        classId: String,
        status: String,
        page: Int,
        size: Int
    ): LiveData<HttpResult<BaseChildResponseList<TaskStateStudentChildBean, ExtDataBean>>> {
        // The sixth argument is always an empty string, so that parameter is never set from this
        // view model.
        return HttpManager.getService(CommonApi::class.java)
            .getCorrectStudentTaskPage(taskId, classId, status, page, size, "")
    }

    /**
     * 已完成-校正任务详情
     */
    fun correctTaskDetail(taskStudentId: String?): LiveData<HttpResult<CorrectTaskDetailsBean>> {
        return HttpManager.getService(Api::class.java).correctTaskDetail(taskStudentId)
    }


    /**
     * 教员校正任务接口
     */
    fun correctTask(content: String): LiveData<HttpResult<EmptyBean>> {
        val mediaType = "application/json;charset=UTF-8"
        // content is sent verbatim as UTF-8 JSON, so the caller must build the whole correction
        // payload.
        val requestBody = RequestBody.create(mediaType.toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).correctTask(requestBody)
    }

}
