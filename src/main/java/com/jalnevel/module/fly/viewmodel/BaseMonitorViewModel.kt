/*
 * Posts a one-key circle-flight request for a device on a field. It builds a two-key JSON body
 * with Gson and returns the service's LiveData.
 */
package com.jalnevel.module.fly.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

class BaseMonitorViewModel(application: Application): BaseViewModel(application) {

    fun oneKeyCircleFly(
        sn: String,
        fieldId: String
    ): LiveData<HttpResult<Any>> {
        val map = mutableMapOf<String, Any?>()
        // The sn argument is sent under the key cpuId. For example, sn "A1" and fieldId "F2" give
        // {"cpuId":"A1","fieldId":"F2"}.
        map["cpuId"] = sn
        map["fieldId"] = fieldId
        val newBodyJson = if ((map as Any) is String) {
            (map as String)
        } else {
            GsonBuilder().create().toJson(map)
        }
        val requestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), newBodyJson)
        return HttpManager.getService(Api::class.java)
            .oneKeyCircleFly(requestBody)
    }

}
