/*
 * Fetches details of a join request or of an existing tenant by id. Both ids may be null and are
 * passed through as is.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api

class JoinOrgProgressViewModel : ViewModel() {

    fun getJoinTenantDetails(id: String?) = HttpManager.getService(Api::class.java).getJoinTenantDetails(id)

    fun getExistTenantDetails(id: String?) = HttpManager.getService(Api::class.java).getExistTenantDetails(id)

}
