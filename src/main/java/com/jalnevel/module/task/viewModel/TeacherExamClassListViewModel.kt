/*
 * Fetches the grade list for one exam from the shared CommonApi service and returns that service's
 * LiveData as it is; the list inside the result may be null.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

class TeacherExamClassListViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Passes examId to coachExamGradeList.
     */
    fun mobileCivilAviationNoticePage(examId: String): LiveData<HttpResult<List<CoachGradeBean>?>> {
        val apiService = HttpManager.getService(CommonApi::class.java)
        return apiService.coachExamGradeList(examId)
    }
}
