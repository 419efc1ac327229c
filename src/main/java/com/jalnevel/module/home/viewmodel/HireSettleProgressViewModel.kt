/*
 * View model for one settlement application, with two requests: one loads its details by id and
 * one withdraws a company change by apply id.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.HttpResult

class HireSettleProgressViewModel : ViewModel() {
    fun getExistCompanySettleDetails(id: String?): LiveData<HttpResult<CompanySettleBean>> {
        return HttpManager.getService(Api::class.java).getExistCompanySettleDetails(id)
    }

    /**
     * Nullable ids are forwarded as given, and the service's LiveData is returned directly with no
     * checks, threading or error handling added here.
     */
    fun undoChangeCompany(applyId: String?): LiveData<HttpResult<String>> {
        return HttpManager.getService(Api::class.java).undoChangeCompany(applyId)
    }
}
