/*
 * Fetches the organization list from the home service and returns the call unchanged.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api

class JoinOrgListViewModel : ViewModel() {

    fun getOrgList() = HttpManager.getService(Api::class.java).getOrgList()

}
