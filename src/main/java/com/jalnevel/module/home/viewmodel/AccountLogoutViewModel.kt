/*
 * Requests logout with an empty parameter map and returns the service's LiveData result directly,
 * without handling the response itself.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.HttpResult

class AccountLogoutViewModel : ViewModel() {

    fun logout(): LiveData<HttpResult<Any>> {
        val dataMap = HashMap<String, String>()
        return HttpManager.getService(Api::class.java).logout(dataMap)
    }
}
