/*
 * Provides a single paged network call that returns the training assessment score records for one
 * course item as LiveData.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.TrainingRecordBean
import com.jalnevel.module.task.bean.TrainingRecordExtData
import com.jalnevel.module.task.http.Api

/**
 * 培训考核记录ViewModel
 */
class TrainingRecordViewModel(application: Application) : BaseViewModel(application) {

    //考试记录
    fun courseItemRecordScoreDashboard(
        courseItemId: String,
        page: Int,
        size: Int,
    ): LiveData<HttpResult<BaseChildResponseList<TrainingRecordBean, TrainingRecordExtData>>> {
        // courseItemId, page and size are forwarded unchanged. The result wraps a list of
        // TrainingRecordBean items together with TrainingRecordExtData extra data.
        return HttpManager.getService(Api::class.java)
            .courseItemRecordScoreDashboard(courseItemId, page, size)
    }
}
