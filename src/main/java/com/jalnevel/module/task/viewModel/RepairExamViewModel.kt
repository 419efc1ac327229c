/*
 * Wraps the repair-exam endpoints for both coach and student screens. Each method fetches a
 * service from HttpManager and returns its LiveData<HttpResult> unchanged, and no state is kept
 * between calls. Listing and query methods forward their arguments as given. The action methods
 * (sign-in, start, trigger, pause, fault clearing, forced end, unlocking, LED) first build a JSON
 * body: a HashMap of named fields, serialized by a new Gson instance and wrapped in a RequestBody
 * typed application/json;charset=UTF-8. Nullable ids are mostly turned into empty strings before
 * going into the map, so the server receives "" rather than a missing field.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.RepairExamBean
import com.jalnevel.module.task.bean.RepairExamTopicBean
import com.jalnevel.module.task.bean.RepairExamUserInfo
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no fields. Every method call asks HttpManager for the service again and returns whatever
 * LiveData the API method yields, so observing it is left to the caller.
 */
class RepairExamViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 维修考试列表（教练）
     */
    fun repairExamList(keywords: String, status: String?, page: Int): LiveData<HttpResult<BaseResponseList<RepairExamBean>>> =
        HttpManager.getService(Api::class.java).repairExamList(keywords, status, page)

    /**
     * 学生班级列表
     */
    fun getClassList(): LiveData<HttpResult<List<ClassEntity>>> =
        HttpManager.getService(CommonApi::class.java).getMyClassForStudent()

    /**
     * 维修考试列表（学生）
     */
    fun studentRepairExamList(
        gradeId: String,
        keywords: String,
        status: String,
        page: Int
    ): LiveData<HttpResult<BaseResponseList<RepairExamBean>>> =
        HttpManager.getService(Api::class.java).studentRepairExamList(gradeId, keywords, status, page)

    /**
     * 维修考试状态
     * taskDetailId
     */
    fun getStudentRepairExamDetails(id: String?): LiveData<HttpResult<ExamStatusBean>> =
        HttpManager.getService(Api::class.java).getStudentRepairExamDetails(id)

    /**
     * 考试报名
     * taskDetailId
     */
    fun studentExamSignIn(examStudentId: String): LiveData<HttpResult<String>> =
        HttpManager.getService(Api::class.java).studentExamSignIn(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>(
                    "examStudentId" to examStudentId
                ))
            )
        )
    /**
     * 考试报名开始考试
     * taskDetailId
     */
    fun studentExamSignUp(examStudentId: String): LiveData<HttpResult<String>> =
        HttpManager.getService(Api::class.java).studentExamSignUp(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>(
                    "examStudentId" to examStudentId
                ))
            )
        )

    /**
     * 触发考试
     *
     * @param examId
     * @param examRecordId
     * @param snId
     * @return
     */
    fun triggerRepairExam(
        examId: String?,
        examRecordId: String?,
        subjectId: String?,
        snId: String?
    ): LiveData<HttpResult<EmptyBean?>> {
        // hashMapOf<String, Any> accepts no null values, so each nullable id goes through
        // orEmpty(). A null examId is therefore sent as "examId":"" rather than being dropped.
        return HttpManager.getService(CommonApi::class.java).triggerRepairExam(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>(
                    "examId" to examId.orEmpty(),
                    "examRecordId" to examRecordId.orEmpty()
                ).apply {
                    // subjectId is the only optional key here: when it is null it is left out of
                    // the JSON entirely, unlike clearFault, which sends an empty string for a null
                    // subjectId.
                    if (subjectId != null) put("subjectId", subjectId)
                    // snId is added after the constructor pairs, but its position in the JSON text
                    // follows HashMap iteration order, not insertion order.
                    put("snId", snId.orEmpty())
                })
            )
        )
    }

    /**
     * 暂停考试
     */
    fun pauseExam(
        examId: String?,
        examRecordId: String?,
        snId: String?
    ): LiveData<HttpResult<EmptyBean>> {
        // Sends all three ids as strings, with each null replaced by "". For example,
        // pauseExam(null, "r1", "A01") posts examId "", examRecordId "r1" and snId "A01".
        return HttpManager.getService(Api::class.java).pauseExam(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>(
                    "examId" to examId.orEmpty(),
                    "examRecordId" to examRecordId.orEmpty(),
                    "snId" to snId.orEmpty()
                ))
            )
        )
    }

    /**
     * 开始考试
     *
     * @param examId
     * @param snId
     * @param studentId
     * @return
     */
    fun startRepairExam(
        examId: String,
        snId: String,
        studentId: String
    ): LiveData<HttpResult<RepairExamTopicBean>> {
        // The parameters are non-null, so the values go into the body unchanged. The response
        // carries the exam topics as RepairExamTopicBean.
        return HttpManager.getService(Api::class.java).startRepairExam(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>(
                    "examId" to examId,
                    "snId" to snId,
                    "studentId" to studentId
                ))
            )
        )
    }

    /**
     * 排除故障
     * @param examId 考试试卷ID
     * @param examRecordId 考试记录id
     * @param snId 设备号
     * @param subjectId
     */
    fun clearFault(
        examId: String?,
        examRecordId: String?,
        snId: String?,
        subjectId: String?
    ): LiveData<HttpResult<EmptyBean>> {
        // Same body shape as pauseExam plus subjectId, built with put calls on an empty map. All
        // four keys are always present, with null ones sent as "".
        return HttpManager.getService(Api::class.java).clearExamFault(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>().apply {
                    put("examId", examId.orEmpty())
                    put("examRecordId", examRecordId.orEmpty())
                    put("snId", snId.orEmpty())
                    put("subjectId", subjectId.orEmpty())
                })
            )
        )
    }

    /**
     * 获取用户信息
     *
     * @param examRecordId 考试记录id
     * @param studentId 学生id
     * @param snId 设备号
     */
    fun getExamUserInfo(
        examRecordId: String?,
        studentId: String?,
        snId: String?
    ): LiveData<HttpResult<RepairExamUserInfo>> {
        // The three ids are forwarded as they are, nulls included, without the orEmpty defaulting
        // used for the JSON bodies.
        return HttpManager.getService(Api::class.java).getExamUserInfo(examRecordId, studentId, snId)
    }

    /**
     * 考试发送训练值
     *
     * @param examId
     * @param snId
     * @param studentId
     * @return
     */
    fun sendTrain(
        examId: String?,
        snId: String?,
        studentId: String?
    ): LiveData<HttpResult<EmptyBean>> {
        // The request goes to the API's sendExamFault call with examId, snId and studentId, and
        // each null is sent as "".
        return HttpManager.getService(Api::class.java).sendExamFault(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>().apply {
                    put("examId", examId.orEmpty())
                    put("snId", snId.orEmpty())
                    put("studentId", studentId.orEmpty())
                })
            )
        )
    }

    /**
     * 考试-强制结束
     *
     * @param deviceSn 设备deviceSn
     * @param examRecordId 考试记录id
     */
    fun forceEnd(
        deviceSn: String?,
        examRecordId: String?
    ): LiveData<HttpResult<EmptyBean>> {
        // The device is keyed deviceSn here rather than snId as in the other bodies, and a null
        // deviceSn or examRecordId is sent as "".
        return HttpManager.getService(Api::class.java).forceEndExam(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf<String, Any>().apply {
                    put("deviceSn", deviceSn.orEmpty())
                    put("examRecordId", examRecordId.orEmpty())
                })
            )
        )
    }

    /**
     * 维修考试设备解锁
     */
    fun cancelLockScreen(snId: String?, param: Int): LiveData<HttpResult<EmptyBean>> {
        // param is put as an Int, so Gson writes it as a JSON number. For example, snId "A01" with
        // param 2 gives "snId":"A01" and "param":2.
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
     *
     * @param snId 设备逗号隔开 supersetId
     * @param param 1-关  2-锁定 3-显示当前排班
     */
    fun setLedStatus(snId: String?, param: Int): LiveData<HttpResult<EmptyBean>> {
        // Same body shape as cancelLockScreen, sent to setLedStatus. A comma-joined snId list is
        // passed as one string, without splitting.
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
