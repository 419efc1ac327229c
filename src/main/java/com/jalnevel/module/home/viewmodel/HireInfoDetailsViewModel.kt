/*
 * Reads, updates and deletes one hiring post. Each method returns the Api LiveData directly.
 * changeHireStatus first packs its arguments into a JSON body, using the same drop-null-values
 * step as the list requests.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

class HireInfoDetailsViewModel : ViewModel() {

    /**
     * 获取招聘详情
     */
    fun getHireInfoDetails(id:String?):LiveData<HttpResult<HireInfoDetailsBean>>{
        // id may be null and is passed through unchanged.
        return HttpManager.getService(Api::class.java).getHireInfoDetails(id)
    }



    fun changeHireStatus(id:String,status:Int):LiveData<HttpResult<EmptyBean>>{
        // Both values are non-null here, so the filter keeps both and the body is {"id": …,
        // "status": …}, in whichever order the HashMap iterates.
        var map: MutableMap<String, Any?> = HashMap() //请求参数
        map.put("id",id)
        map.put("status",status)
        val gson = GsonBuilder().create()
        //把其他参数 作为body
        //过滤掉value为空的参数
        val bodyMap: MutableMap<String, Any?> = LinkedHashMap()
        val entrySet: Set<Map.Entry<String, Any?>> = map.entries
        for (entry in entrySet) {
            if (entry.value != null) {
                bodyMap[entry.key] = entry.value
            }
        }
        val bodyMapJson = gson.toJson(bodyMap)
        val requestBody = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), bodyMapJson)
        return  HttpManager.getService(Api::class.java).changeHireStatus(requestBody)

    }

    /**
     * 删除招聘
     */
    fun deleteHire(id:String):LiveData<HttpResult<EmptyBean>>{
        return HttpManager.getService(Api::class.java).deleteHire(id)
    }
}
