/*
 * Fetches the training station class list from the task Api and returns its LiveData unchanged.
 */
package com.jalnevel.module.task.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

/**
 * Extends the plain androidx ViewModel rather than BaseViewModel, so it holds no Application.
 */
class GroundStationViewModel : ViewModel() {

    fun getTrainStationClassList(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(Api::class.java).getTrainStationClassList()
    }

}
