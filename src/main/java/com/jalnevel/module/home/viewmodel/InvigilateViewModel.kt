/*
 * Wraps two proctoring-related requests on the shared HttpManager services. The caller receives
 * each call unchanged.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel

class InvigilateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * examId is declared sixth but passed second in the service call. It defaults to null and
     * status defaults to "".
     */
    fun getCoachExams(
        gradeId: String?,
        history: String,
        keywords: String,
        type: String,
        page: Int,
        examId: String? = null,
        status: String = ""
    ) = HttpManager.getService(CommonApi::class.java).getCoachExams(
        gradeId,
        examId,
        history,
        keywords,
        type,
        page,
        status
    )

    /**
     * Always requests with true as the argument.
     */
    fun coachGrade() = HttpManager.getService(Api::class.java).coachGrade(true)
}
