/*
 * Drives the coach's view of one finished student task. It loads details by either a task-student
 * id or a task record id, asks the student to redo the task, and bookmarks questions. Redo hands
 * the service a plain map, while the bookmark sends an explicit UTF-8 JSON body.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.CorrectTaskDetailsBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @describe：下发任务视图模型
 */
class CheckTaskDetailsViewModel(application: Application) : BaseViewModel(application) {


    /**
     * 已完成-校正任务详情
     */
    fun correctTaskDetail(taskStudentId: String?): LiveData<HttpResult<CorrectTaskDetailsBean>> {
        return HttpManager.getService(Api::class.java).correctTaskDetail(taskStudentId)
    }

    /**
     * 教员端-已完成-学生任务详情
     */
    fun getStudentTaskDetail(taskRecordId: String): LiveData<HttpResult<CorrectTaskDetailsBean>> {
        // Uses the V2 detail endpoint keyed by task record id. correctTaskDetail uses the
        // task-student id instead, and both yield CorrectTaskDetailsBean.
        return HttpManager.getService(Api::class.java).getStudentTaskDetailV2(taskRecordId)
    }

    /**
     * 教员要求学生补做任务
     */
    fun redoTask(taskRecordId: String): LiveData<HttpResult<EmptyBean>> {
        val map = HashMap<String, String>(2)
        map["taskRecordId"] = taskRecordId
        // The single-entry map is passed to the service as is, so the Api definition decides how
        // it is encoded.
        return HttpManager.getService(Api::class.java).redoTask(map)
    }

    /**
     * 题目收藏
     * 1：考试/任务收藏
     * 2：练习/闯关收藏
     */
    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        val map = HashMap<String, String>(2)
        map["topicId"] = topicId
        // Always 1, the exam/task code listed above.
        map["topicType"] = "1"

        val json = GsonBuilder().create().toJson(map)
        val mediaType = "application/json;charset=UTF-8"

        val requestBody = RequestBody.create(mediaType.toMediaTypeOrNull(), json)
        return HttpManager.getService(Api::class.java).collectQuestion(requestBody)
    }


}
