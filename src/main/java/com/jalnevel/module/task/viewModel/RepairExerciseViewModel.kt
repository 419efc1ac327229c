/*
 * Wraps the repair-exercise endpoints: listing repair orders and their detail rows, fetching task
 * lists and module names, triggering, sending training values, clearing faults, forcing an end,
 * unlocking devices and setting LEDs. Each method fetches a service from HttpManager (CommonApi
 * for randomTrigger and trigger, Api for the rest) and returns the resulting LiveData without
 * keeping state. Query calls forward their arguments unchanged, and sendTrain hands over a plain
 * String map. trigger, forceEnd, cancelLockScreen and setLedStatus serialize a HashMap with Gson
 * into a UTF-8 JSON RequestBody, turning null ids into empty strings.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.RepairRandomTriggerBean
import com.jalnevel.module.common.bean.RepairTaskBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.AllRepairTaskBean
import com.jalnevel.module.task.bean.ModuleEntity
import com.jalnevel.module.task.bean.RepairExamUserInfo
import com.jalnevel.module.task.bean.RepairTaskDetailsListBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no fields, so nothing carries over between calls.
 */
class RepairExerciseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 首页维修
     */
    fun repairTodayTask(keywords: String, status: String?, page: Int): LiveData<HttpResult<BaseResponseList<RepairTaskBean>>> =
        HttpManager.getService(Api::class.java).repairTodayTask(keywords, status, page)

    /**
     * 查看全部维修或维护单
     */
    fun repairAllTask(
        id: String?,
        coachId: String?,
        studentId: String?,
        keywords: String?,
        status: String?,
        page: Int
    ): LiveData<HttpResult<BaseResponseList<RepairTaskBean>>> =
        HttpManager.getService(Api::class.java)
            .repairAllTask(id, coachId, studentId, keywords, status, page)

    /**
     * 查看维修或维护单详情列表
     */
    fun repairTaskDetailsList(
        detectionId: String?,
        studentId: String?,
        page: Int
    ): LiveData<HttpResult<BaseResponseList<RepairTaskDetailsListBean>>> =
        HttpManager.getService(Api::class.java).repairTaskDetailsList(detectionId, studentId, page)

    /**
     * 查看维修单任务详情
     *
     * @param snId 设备sn
     * @param detectionId 设备维修单id
     * @param status Y:已完成 N：未完成
     */
    fun getRepairExerciseTaskList(
        snId: String?,
        studentId: String?,
        detectionId: String?,
        status: String?,
        subjectType: String? // Assessment：考核
    ): LiveData<HttpResult<List<AllRepairTaskBean>>> {
        // Arguments, including the subjectType filter, are forwarded unchanged and in this order.
        // The result is a plain list, not a paged one.
        return HttpManager.getService(Api::class.java).getRepairExerciseTaskList(
            snId,
            studentId,
            detectionId,
            status,
            subjectType
        )
    }

    /**
     * 重新触发
     */
    fun randomTrigger(
        detectionId: String,
        gradeId: String,
        studentId: String,
        userId: String,
        snId: String,
        num: String
    ): LiveData<HttpResult<List<RepairRandomTriggerBean>>> {
        // All six parameters are non-null strings, num included, so callers must convert a count
        // to text before calling. They go to CommonApi as separate arguments rather than as a JSON
        // body.
        return HttpManager.getService(CommonApi::class.java).randomTrigger(
            detectionId,
            gradeId,
            studentId,
            userId,
            snId,
            num
        )
    }

    /**
     * 获取公里及科目及子项目的名称
     */
    fun getModuleNames(): LiveData<HttpResult<List<ModuleEntity>>> {
        // Takes no arguments and returns the full list of ModuleEntity entries in one unpaged
        // response.
        return HttpManager.getService(Api::class.java).getModuleNames()
    }

    /**
     * 触发
     * @param gradeId 班级ID
     * @param snId 设备
     * @param detectionId 当前维修单Id
     * @param studentId 学生id
     * @param subjectId 公里ID
     * @param userId 当前登录用户ID
     */
    fun trigger(
        gradeId: String,
        snId: String?,
        detectionId: String?,
        studentId: String?,
        subjectId: String?,
        userId: String?
    ): LiveData<HttpResult<String>> {
        // gradeId is non-null and sent as given, while any other id that is null is sent as "".
        // The body therefore always holds the same six keys, and the response is a String.
        return HttpManager.getService(CommonApi::class.java).trigger(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create()
                    .toJson(hashMapOf<String, Any>(
                        "detectionId" to detectionId.orEmpty(),
                        "gradeId" to gradeId,
                        "snId" to snId.orEmpty(),
                        "studentId" to studentId.orEmpty(),
                        "subjectId" to subjectId.orEmpty(),
                        "userId" to userId.orEmpty()
                    ))
            )
        )
    }

    /**
     * 获取用户信息
     */
    fun getExerciseUserInfo(
        detectionId: String?,
        studentId: String?,
        snId: String?
    ): LiveData<HttpResult<RepairExamUserInfo>> =
        HttpManager.getService(Api::class.java).getExerciseUserInfo(detectionId, studentId, snId)

    /**
     * Same call as RepairExamViewModel.getExamUserInfo, keyed by exam record id rather than the
     * detectionId used by getExerciseUserInfo.
     */
    fun getExamUserInfo(
        examRecordId: String?,
        studentId: String?,
        snId: String?
    ): LiveData<HttpResult<RepairExamUserInfo>> =
        HttpManager.getService(Api::class.java).getExamUserInfo(examRecordId, studentId, snId)

    /**
     * 发送训练值
     */
    fun sendTrain(detectionId: String?): LiveData<HttpResult<EmptyBean>> {
        // Unlike the JSON-body methods, the id is handed over as a String-to-String map. A null
        // detectionId becomes "", so the key is always present.
        val map = HashMap<String, String>()
        map["detectionId"] = detectionId.orEmpty()
        return HttpManager.getService(Api::class.java).sendTrain(map)
    }

    // 故障排除
    fun clearFault(
        snId: String?,
        detectionId: String?,
        studentId: String?
    ): LiveData<HttpResult<EmptyBean>> =
        HttpManager.getService(Api::class.java).clearFault(snId, detectionId, studentId)

    // 强制答题结束
    fun forceEnd(
        snId: String?,
        detectionId: String?
    ): LiveData<HttpResult<EmptyBean>> {
        // Posts snId and detectionId, with nulls sent as "", to forceEndExercise. The exam
        // counterpart sends deviceSn and examRecordId instead.
        return HttpManager.getService(Api::class.java).forceEndExercise(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>().apply {
                    put("snId", snId.orEmpty())
                    put("detectionId", detectionId.orEmpty())
                })
            )
        )
    }


    /**
     * 解除锁定
     */
    fun cancelLockScreen(snId: String?, param: Int): LiveData<HttpResult<EmptyBean>> {
        // Same body as RepairExamViewModel.cancelLockScreen: snId as a string and param as a JSON
        // number.
        return HttpManager.getService(Api::class.java).cancelLockScreen(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>().apply {
                    put("snId", snId.orEmpty())
                    put("param", param)
                })
            )
        )
    }


    /**
     * LED
     * @param snId 设备snId
     * @param param 1-关  2-锁定 3-显示当前排班
     */
    fun setLedStatus(snId: String?, param: Int): LiveData<HttpResult<EmptyBean>> {
        // Builds the same snId/param body as cancelLockScreen but sends it to setLedStatus.
        return HttpManager.getService(Api::class.java).setLedStatus(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>().apply {
                    put("snId", snId.orEmpty())
                    put("param", param)
                })
            )
        )
    }
}
