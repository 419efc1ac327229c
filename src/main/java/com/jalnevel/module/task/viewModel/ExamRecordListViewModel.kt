/*
 * Fetches one exam student's records by passing a possibly null examStudentId to the Api method
 * and returning its LiveData; this class extends plain ViewModel.
 */
package com.jalnevel.module.task.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.bean.ExamRecordVosV2
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

class ExamRecordListViewModel : ViewModel() {

    fun getExamRecordList(examStudentId: String?): LiveData<HttpResult<List<ExamRecordVosV2>>> {
        return HttpManager.getService(Api::class.java).getExamRecordList(examStudentId)
    }

}
