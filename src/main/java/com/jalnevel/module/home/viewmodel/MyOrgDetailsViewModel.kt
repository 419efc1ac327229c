/*
 * Fetches one organization's details and returns the service's LiveData directly; a null tenantId
 * is replaced with an empty string, so the Api call always receives a non-null value.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.MyOrgDetailsBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.HttpResult

class MyOrgDetailsViewModel : ViewModel() {
    fun getMyOrgDetails(tenantId: String?): LiveData<HttpResult<MyOrgDetailsBean>> {
        return HttpManager.getService(Api::class.java)
            .getMyOrgDetails(tenantId ?: "")
    }
}
