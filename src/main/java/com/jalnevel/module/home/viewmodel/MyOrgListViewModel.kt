/*
 * Wraps enrollment lead and organization queries as stateless pass-throughs: each call asks
 * HttpManager for the Api service anew and hands back its LiveData, and the view model keeps no
 * state of its own.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.adapter.EnrollmentLeadCountEntity
import com.jalnevel.module.home.adapter.EnrollmentLeadEntity
import com.jalnevel.module.home.bean.MyOrgBean
import com.jalnevel.module.home.bean.RegistrationRecordBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class MyOrgListViewModel : ViewModel() {

    /**
     * Only tenantId is turned from null into an empty string; city, province and status stay
     * nullable and are forwarded as given, and page starts at 0 unless the caller sets it.
     */
    fun getEnrollmentLeadList(
        tenantId: String? = null,
        addressCity: String? = null,
        addressProvince: String? = null,
        status: Int? = null,
        page: Int = 0
    ): LiveData<HttpResult<BaseResponseList<EnrollmentLeadEntity>>> {
        return HttpManager.getService(Api::class.java)
            .getEnrollmentLeadList(tenantId ?: "", addressCity, addressProvince, status, page)
    }

    fun getEnrollmentLeadCount(tenantId: String): LiveData<HttpResult<EnrollmentLeadCountEntity>> {
        return HttpManager.getService(Api::class.java)
            .getEnrollmentLeadCount(tenantId)
    }

    fun getMyOrgList(): LiveData<HttpResult<List<MyOrgBean>>> {
        return HttpManager.getService(Api::class.java)
            .getMyOrgList()
    }


    /**
     * Packs both ids into a map under the keys id and tenantId, replacing null with an empty
     * string, e.g. id null and tenantId "t1" gives {id="", tenantId="t1"}.
     */
    fun getRegistrationRecord(
        id: String?,
        tenantId: String?,
    ): LiveData<HttpResult<RegistrationRecordBean>> {
        return HttpManager.getService(Api::class.java)
            .getRegistrationRecord(mapOf("id" to (id ?: ""), "tenantId" to (tenantId ?: "")))
    }
}
