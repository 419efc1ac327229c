/*
 * Exposes one lookup that fetches the result details of a random test by its record id and returns
 * the service call's LiveData to the caller unchanged.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.RandomTestInfoBean
import com.jalnevel.module.task.http.Api

class RandomTestResultViewModel(application: Application) : BaseViewModel(application) {

    fun getRandomTestInfo(brushQuestionRecordId: String): LiveData<HttpResult<RandomTestInfoBean>> {
        return HttpManager.getService(Api::class.java).randomTestInfo(brushQuestionRecordId)
    }
}
