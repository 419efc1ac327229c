/*
 * Forwards four report queries to the Api service from HttpManager: a trend and a statistic, each
 * in a personal and an enterprise form. Each method hands back the LiveData that the service
 * returns, so callers observe the HttpResult rather than receive it directly. The service is
 * looked up again on every call.
 */
package com.jalnevel.module.task.view

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.DataReportStatisticBean
import com.jalnevel.module.task.bean.DataReportTrendBean
import com.jalnevel.module.task.http.Api

class DataReportViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The trend list may itself be null inside the HttpResult, unlike the statistic bean.
     */
    fun getDataReportTrend(categoryId: String, queryType: Int, type: Int): LiveData<HttpResult<List<DataReportTrendBean>?>> {
        return HttpManager.getService(Api::class.java).getDataReportTrend(categoryId, queryType, type)
    }

    fun getEnterpriseDataReportTrend(categoryId: String, queryType: Int, type: Int): LiveData<HttpResult<List<DataReportTrendBean>?>> {
        return HttpManager.getService(Api::class.java).getEnterpriseDataReportTrend(categoryId, queryType, type)
    }

    fun getDataReportStatistic(categoryId: String, type: Int): LiveData<HttpResult<DataReportStatisticBean>> {
        return HttpManager.getService(Api::class.java).getDataReportStatistic(categoryId, type)
    }

    fun getEnterpriseDataReportStatistic(categoryId: String, type: Int): LiveData<HttpResult<DataReportStatisticBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseDataReportStatistic(categoryId, type)
    }

}
