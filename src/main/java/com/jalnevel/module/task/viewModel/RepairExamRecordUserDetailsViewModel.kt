/*
 * Holds no state; its one method asks HttpManager for the Api service and returns the LiveData
 * from that call unchanged.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.RepairExamResultDetailsBean
import com.jalnevel.module.task.http.Api

class RepairExamRecordUserDetailsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 学生补考成绩查看
     */
    fun getStudentRepairExamResultDetails(examRecordId: String?): LiveData<HttpResult<RepairExamResultDetailsBean>> {
        // examRecordId may be null and is passed to the service call without a check.
        return HttpManager.getService(Api::class.java).getStudentRepairExamResultDetails(examRecordId)
    }
}
