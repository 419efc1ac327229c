/*
 * Backs a make-up training screen. It loads make-up classes for a coach, the students of a chosen
 * class and the drones for a channel, and registers one student into a class. Reads pass their
 * arguments straight to the services, and only the registration builds a JSON body itself. Results
 * are LiveData returned directly, with no state kept in the view model.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.AddExerciseStudentBean
import com.jalnevel.module.task.bean.RepairClassBean
import com.jalnevel.module.task.bean.RepairStudentBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

class AddRepairStudentTabViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 获取补训广播班级列表
     */
    fun getRepairClass(coachId: String): LiveData<HttpResult<List<RepairClassBean>>> {
        return HttpManager.getService(Api::class.java)
            .getRepairClass(coachId)
    }

    /**
     * 同步补训学生
     */
    fun addExerciseStudent(
        gradeId: String,
        name: String,
        studentId: String,
        userId: String
    ): LiveData<HttpResult<AddExerciseStudentBean>> {
        // The map holds only strings, so all four fields, ids included, appear in the JSON as
        // string values.
        val map = HashMap<String, String>()
        map["gradeId"] = gradeId
        map["name"] = name
        map["studentId"] = studentId
        map["userId"] = userId

        val json = GsonBuilder().create().toJson(map)
        val mediaType = "application/json;charset=UTF-8"

        // The body goes out as UTF-8 JSON through the task module's Api, while the drone list
        // comes from CommonApi.
        val requestBody = RequestBody.create(mediaType.toMediaTypeOrNull(), json)
        return HttpManager.getService(Api::class.java).addExerciseStudent(requestBody)
    }

    /**
     * 获取补训用到的无人机
     */
    fun getMyUavList(channel: Int): LiveData<HttpResult<List<UavEntity>>> {
        // The channel integer is forwarded unchanged.
        return HttpManager.getService(CommonApi::class.java)
            .getMyUavList(channel)
    }


    /**
     * 获取补训班级对应的学生列表
     */
    fun getRepairStudentList(gradeId: String): LiveData<HttpResult<List<RepairStudentBean>>> {
        return HttpManager.getService(Api::class.java)
            .getRepairStudentList(gradeId)
    }

}
