/*
 * Runs an organization search by keyword and returns the service call for the caller to subscribe.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api

class JoinOrgBaseInfoViewModel : ViewModel() {

    fun searchOrg(keyword: String) = HttpManager.getService(Api::class.java).searchOrg(keyword)

}
