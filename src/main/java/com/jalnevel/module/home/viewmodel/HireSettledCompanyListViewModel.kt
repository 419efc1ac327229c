/*
 * View model with a single request that loads the hire company list and returns the service's
 * LiveData directly, with no threading, caching or error handling of its own.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.CompanySettleBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.HttpResult

class HireSettledCompanyListViewModel : ViewModel() {

    fun getHireCompanyList(): LiveData<HttpResult<List<CompanySettleBean>>> {
        return HttpManager.getService(Api::class.java).getHireCompanyList()
    }
}
