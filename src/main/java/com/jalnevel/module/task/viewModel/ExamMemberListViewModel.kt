/*
 * Provides the requests behind an exam's student list: exam details, paged and filtered student
 * lists, the exam's grade list, adding and deleting exam students, the user's UAV list and
 * starting a make-up exam. Each public method calls either the task Api or CommonApi from
 * HttpManager and returns that call's LiveData. Adding students and starting a make-up exam first
 * turn a map into a JSON body with the file-private toJson.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.CoachExamDetailsBean
import com.jalnevel.module.task.bean.RepairExamTopicBean
import com.jalnevel.module.task.http.Api

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Wraps the receiver as a JSON request body; strings are sent as they are.
 */
private fun Any.toJson(): RequestBody {
    val content = if (this is String) this else GsonBuilder().create().toJson(this)
    return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
}

class ExamMemberListViewModel(app: Application) : BaseViewModel(app) {

    fun coachExamDetails(examId: String): LiveData<HttpResult<CoachExamDetailsBean>> {
        return HttpManager.getService(Api::class.java).coachExamDetails(examId)
    }

    fun examStudentList(
        examId: String,
        gradeId: String,
        page: Int = 0
    ): LiveData<HttpResult<BaseResponseList<CoachExamStudentBean>>> {
        // The page size is fixed at 20 and page defaults to 0, so callers page through results by
        // passing only the next page index.
        return HttpManager.getService(CommonApi::class.java)
            .examStudentList(
                examId = examId,
                gradeId = gradeId,
                page = page,
                size = 20
            )
    }

    /**
     * Every filter defaults to null and is passed on as is, and pageSize is sent under the
     * parameter name size.
     */
    fun examStudentPage(
        examId: String? = null,
        gradeId: String? = null,
        keywords: String? = null,
        page: Int? = null,
        pageSize: Int? = null,
        pass: Int? = null,
        status: Int? = null,
        currentStep: Int? = null
    ): LiveData<HttpResult<BaseResponseList<CoachExamStudentBean>>> {
        return HttpManager.getService(CommonApi::class.java).examStudentPage(
            examId = examId,
            gradeId = gradeId,
            keywords = keywords,
            page = page,
            size = pageSize,
            pass = pass,
            status = status,
            currentStep = currentStep
        )
    }

    fun mobileCivilAviationNoticePage(examId: String): LiveData<HttpResult<List<CoachGradeBean>?>> {
        // This calls CommonApi.coachExamGradeList for the given exam, so the result is that exam's
        // grade list, and the list inside the HttpResult may be null.
        return HttpManager.getService(CommonApi::class.java).coachExamGradeList(examId)
    }

    private fun coachExamGradeList2(examId: String): Observable<HttpResult<List<CoachGradeBean>?>> {
        return HttpManager.getService(CommonApi::class.java).coachExamGradeList2(
            examId = examId
        )
    }

    fun delExamStudent(id: String): LiveData<HttpResult<EmptyBean>> {
        return HttpManager.getService(Api::class.java).delExamStudent(id)
    }

    fun addExamStudent(map: HashMap<String, Any>): LiveData<HttpResult<EmptyBean?>> {
        // The caller's map is serialized as given and nothing is added here, so its keys must
        // already match the body the endpoint expects.
        return HttpManager.getService(CommonApi::class.java)
            .addExamStudent(map.toJson())
    }

    fun getMyUavList(channel: Int): LiveData<HttpResult<List<UavEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyUavList(channel)
    }

    /**
     * 开始补考
     *
     * @param examId 考试考试ID
     */
    fun startRepairExam(examId: String, studentId: String): LiveData<HttpResult<RepairExamTopicBean>> {
        // For example, ("e1", "s1") gives {"examId":"e1","studentId":"s1"}, and the response is
        // parsed as a RepairExamTopicBean.
        val params = HashMap<String, Any>().apply {
            put("examId", examId)
            put("studentId", studentId)
        }
        return HttpManager.getService(Api::class.java).startRepairExam(params.toJson())
    }

}
