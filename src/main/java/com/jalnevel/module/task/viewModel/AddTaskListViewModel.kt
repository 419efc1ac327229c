/*
 * Serves the task list screen from two sources: paged remote tasks and coach classes from the HTTP
 * services, and locally stored tasks from DbManager. Local reads return LiveData from DAO queries.
 * Local deletion runs on an IO thread through RxJava, and its subscription goes into the inherited
 * disposableList. Remote delete (delTask) and local delete are separate calls.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.http.Api

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @describe：下发任务视图模型
 */
class AddTaskListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取任务列表
     */
    fun getTasksList(
        gradeId: String?,
        keywords: String,
        page: Int,
        pageSize: Int,
        releaseStatus: Int,
        taskId: String,
        type: String,
        status: String
    ): LiveData<HttpResult<BaseResponseList<TaskParentBean>>> {
        return HttpManager.getService(CommonApi::class.java)
            .getTasksList(gradeId, keywords, page, pageSize, releaseStatus, taskId, type, status)
    }


    /**
     * 获取机构下班级信息
     */
    fun coachGrade(): LiveData<HttpResult<List<CoachGradeBean>>> {
        // Sends true to coachGrade, the same request ChooseClassListViewModel makes.
        return HttpManager.getService(Api::class.java).coachGrade(true)
    }

    /**
     * 获取本地任务列表
     */
    fun getLocTasksList(userId: String, type: String): LiveData<List<TaskParentBean>> {
        // A valid type narrows the local query to that type (query2); otherwise query3 returns all
        // of the user's tasks. MyTextUtil decides what counts as valid. The !! throws if
        // DbManager.getInstance returns null.
        return if (MyTextUtil.isValidate(type)) {
            DbManager.getInstance(getApplication())!!
                .getTaskParentBeanDao().query2(userId, type)
        } else {
            DbManager.getInstance(getApplication())!!
                .getTaskParentBeanDao().query3(userId)
        }

    }


    /**
     * 删除本地任务
     */
    fun delLocTaskData(token: String, mId: Long, taskId: String, isDoTask: Boolean) {
        // The deletions run inside Observable.create, subscribed on Schedulers.io, so they stay
        // off the main thread. The emitted 0 only signals completion, and the empty subscriber
        // ignores it.
        val delLocTask = Observable.create<Int> {

            // A non-zero local id deletes the task rows and then their parent row by that id. With
            // id 0, task rows are matched by taskId instead, and no parent row is removed.
            if (mId != 0L) {
                // 1、删除 taskBean
                DbManager.getInstance(getApplication())!!
                    .getTaskBeanDao().del(token, mId, isDoTask)
                // 2、删除 taskParentBean
                DbManager.getInstance(getApplication())!!
                    .getTaskParentBeanDao().del(token, mId)
            } else {
                DbManager.getInstance(getApplication())!!
                    .getTaskBeanDao().del(token, taskId, isDoTask, 0)
            }
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { }
        // The subscription is kept in the inherited disposableList, which ties its lifetime to
        // that list.
        disposableList.add(delLocTask)
    }

    /**
     * 放弃编辑返回
     */
    fun delTask(id: String): LiveData<HttpResult<EmptyBean>> {
        return HttpManager.getService(Api::class.java)
            .delTask(id)
    }
}
