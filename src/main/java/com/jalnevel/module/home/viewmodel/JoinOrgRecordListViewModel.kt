/*
 * Returns the join-history request. Note the method name getApplyHistory maps to the service's
 * getJoinHistory.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api

class JoinOrgRecordListViewModel : ViewModel() {

    fun getApplyHistory() = HttpManager.getService(Api::class.java).getJoinHistory()

}
