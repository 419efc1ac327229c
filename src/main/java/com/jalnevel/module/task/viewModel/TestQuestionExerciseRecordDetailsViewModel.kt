/*
 * Provides one call for the exercise record details screen: paperRecordDetails passes the record
 * id to the Api service from HttpManager and returns its LiveData unchanged, keeping no state in
 * the view model.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.PaperRecordDetailsBean
import com.jalnevel.module.task.http.Api

class TestQuestionExerciseRecordDetailsViewModel(application: Application) :
    BaseViewModel(application) {


    fun paperRecordDetails(id: String): LiveData<HttpResult<PaperRecordDetailsBean>> {
        return HttpManager.getService(Api::class.java)
            .paperRecordDetails(id)
    }


}
