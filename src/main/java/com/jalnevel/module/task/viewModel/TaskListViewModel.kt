/*
 * Backs the student task list. It loads a server page of tasks and the student's classes from the
 * two Api services. It also reads a local progress count from the task database through DbManager.
 * Each call is independent and returns LiveData straight from its source.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.DoTaskListChildBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.http.Api

class TaskListViewModel(application: Application) : BaseViewModel(application) {


    /**学生任务列表
     * @param coachId 教练ID
     * @param gradeId 年级ID
     * @param keywords 关键字
     * @param taskRecordStatus 状态 0：待接取，1：待完成
     * @param type 类型 空：全部，1：练习类型，2：实训实战类型，3：考试类型
     * @param page 当前页
     * @param size 每页显示数量
     */
    fun getStudentTaskPage(
        coachId: String,
        gradeId: String,
        keywords: String,
        taskRecordStatus: String,
        type: String,
        page: Int,
        size: Int
    ): LiveData<HttpResult<BaseResponseList<DoTaskListChildBean>>> {
        // All filter arguments are forwarded in the same order to the task Api. Paging is driven
        // entirely by the page and size the caller passes.
        return HttpManager.getService(Api::class.java)
            .getStudentTaskPage(
                coachId,
                gradeId,
                keywords,
                taskRecordStatus,
                type,
                page,
                size
            )
    }


    /**
     * 查询做单进度
     */
    fun queryDoTaskProgress(accessToken: String, taskId: String, isDoTask: Boolean): LiveData<Int> {
        // The database is opened with the Application context, so the DAO's LiveData does not hold
        // on to an Activity.
        val instance = DbManager.getInstance(getApplication<Application>() as Context)
        // The count is filtered by accessToken, taskId and isDoTask together, and the returned
        // LiveData comes straight from the DAO.
        return instance!!.taskBeanDao.queryCount(accessToken ,taskId,isDoTask)
    }

    fun getClassList(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getMyClassForStudent()
    }
}
