/*
 * Loads exam lists for the exam screens. Student exams come from this module's Api, coach exams
 * and the student's own classes come from CommonApi. Each method returns the service LiveData
 * unchanged.
 */
package com.jalnevel.module.my_class.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.my_class.bean.ExamBean
import com.jalnevel.module.my_class.http.Api
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class ExamListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 根据班级id,关键字,考试状态,考试类型 获取学员考试信息
     */
    fun studentMyExams(
        gradeId: String,
        keywords: String,
        status: String,
        type: String,
        page: Int,
        size: Int
    ): LiveData<HttpResult<BaseResponseList<ExamBean>>> {
        // Page size is passed through explicitly, so the caller's size overrides the Api default
        // of 20.
        return HttpManager.getService(Api::class.java)
            .studentMyExams(gradeId, keywords, status, type, page, size)
    }

    /**
     * 根据班级id ，是否查历史，关键字，考试类型 获取教员考试信息
     */
    fun getCoachExams(
        gradeId: String?,
        history: String,
        keywords: String,
        type: String,
        page: Int,
        examId:String? = null,
        status: String = ""
    ): LiveData<HttpResult<BaseResponseList<CoachExamBean>>> {
        // Arguments are reordered for CommonApi: examId goes second, between gradeId and history,
        // and status goes last. Swapping same-typed String arguments here would compile but send
        // wrong values.
        return HttpManager.getService(CommonApi::class.java)
            .getCoachExams(gradeId,examId,history, keywords, type, page,status)
    }

    /**
     * 获取学员所有班级
     */
    fun getClassList(): LiveData<HttpResult<List<ClassEntity>>> =
        HttpManager.getService(CommonApi::class.java).getMyClassForStudent()
}
