/*
 * Supports the coach's review of one task. It lists the grades and classes to review, loads the
 * task's details, and fetches the students' submission states for a class. Each public method
 * forwards its arguments to the task or common Api service and returns the resulting LiveData.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.ExtDataBean
import com.jalnevel.module.common.bean.TaskDetailsBean
import com.jalnevel.module.common.bean.TaskStateStudentChildBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api
import io.reactivex.Observable

class TaskMemberListViewModel(application: Application) : BaseViewModel(application) {

    /**任务批阅列表
     * @param taskId 任务ID
     */
    fun correctTaskGradeList(taskId: String): LiveData<HttpResult<List<CoachGradeBean>>> {
        return HttpManager.getService(Api::class.java)
            .correctTaskGradeList(taskId)
    }

    private fun correctTaskGradeList2(taskId: String): Observable<HttpResult<List<CoachGradeBean>?>> {
        return HttpManager.getService(Api::class.java)
                .correctTaskGradeList2(taskId)
    }


    /**教练查看任务详情
     * @param taskId 任务id
     */
    fun coachTaskDetails(taskId: String): LiveData<HttpResult<TaskDetailsBean>> {
        return HttpManager.getService(Api::class.java)
            .coachTaskDetails(taskId)
    }


    /**学生状态（教练批阅列表）
     * @param taskId 任务ID
     * @param classId 班级ID-->必填
     * @param status 状态
     */
    fun getCorrectStudentTaskPage(
        taskId: String,
        classId: String,
        status: String,
        keywords: String
    ): LiveData<HttpResult<BaseChildResponseList<TaskStateStudentChildBean, ExtDataBean>>> {
        // The fixed 0 and Int.MAX_VALUE are passed between status and keywords, so callers cannot
        // vary them. Every call sends the same two values, whatever the task, class or filter.
        return HttpManager.getService(CommonApi::class.java)
            .getCorrectStudentTaskPage(
                taskId,
                classId,
                status,
                0,
                Int.MAX_VALUE,
                keywords
            )

    }
}
