/*
 * Fetches one page of random-test records, in a standard or an enterprise version, by passing page
 * and pageSize unchanged to the matching service method and returning its LiveData. No paging
 * state is kept here, so callers track the current page and decide when the list has run out.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.RandomTestPageBean
import com.jalnevel.module.task.http.Api

class RandomTestRecordListViewModel(application: Application) : BaseViewModel(application) {

    fun getRandomTestPage(page: Int, pageSize: Int): LiveData<HttpResult<BaseResponseList<RandomTestPageBean>>> {
        return HttpManager.getService(Api::class.java).getRandomTestPage(page, pageSize)
    }

    fun getEnterpriseRandomTestPage(page: Int, pageSize: Int): LiveData<HttpResult<BaseResponseList<RandomTestPageBean>>> {
        return HttpManager.getService(Api::class.java).getEnterpriseRandomTestPage(page, pageSize)
    }

}
