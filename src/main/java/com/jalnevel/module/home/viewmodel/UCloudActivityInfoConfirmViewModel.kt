/*
 * Builds a JSON request body from a person's phone, name, identity and sex, and passes it to the
 * home Api's student sync, coach sync or register endpoint. It also queries the coach check
 * endpoint on CommonApi. Each method returns the service's LiveData directly and the view model
 * keeps no state, so the calls can be made in any order.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.UCloudCheckBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

class UCloudActivityInfoConfirmViewModel(application: Application) : BaseViewModel(application) {
    fun studentUCloudSync(
        phone: String,
        name: String,
        identity: String,
        sex: Int,
        id: String? = null
    ): LiveData<HttpResult<Boolean>> {
        // The initial capacity is only a sizing hint, and the map still accepts the optional fifth
        // key added below.
        val map = HashMap<String, Any>(4)
        map["phone"] = phone
        map["name"] = name
        map["identity"] = identity
        map["sex"] = sex
        // The id key is sent only when MyTextUtil.isValidate accepts it. The !! on the next line
        // throws if id is null, so this branch relies on that check rejecting null. Example: sex =
        // 1 and id = null give a JSON object with four keys, while id = "7" adds a fifth.
        if (MyTextUtil.isValidate(id)) {
            map["id"] = id!!
        }
        // Gson writes the map as one JSON object in which sex stays a number, and HashMap gives no
        // fixed key order.
        val content = GsonBuilder().create().toJson(map)
        // toMediaTypeOrNull returns null if the string cannot be parsed, and the body then carries
        // no content type.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).studentUCloudSync(body)
    }

    /**
     * Builds the same payload as the student call, including the id rule, but sends it to the
     * coach endpoint.
     */
    fun coachUCloudSync(
        phone: String,
        name: String,
        identity: String,
        sex: Int,
        id: String? = null
    ): LiveData<HttpResult<Boolean>> {
        val map = HashMap<String, Any>()
        map["phone"] = phone
        map["name"] = name
        map["identity"] = identity
        map["sex"] = sex
        if (MyTextUtil.isValidate(id)) {
            map["id"] = id!!
        }
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).coachUCloudSync(body)
    }

    /**
     * Takes no input, and its payload type allows a null UCloudCheckBean.
     */
    fun coachUCloudCheck(): LiveData<HttpResult<UCloudCheckBean?>> {
        return HttpManager.getService(CommonApi::class.java).coachUCloudCheck()
    }

    /**
     * 注册
     */
    fun uCloudRegister(
        phone: String,
        name: String,
        identity: String,
        sex: Int
    ): LiveData<HttpResult<UCloudCheckBean2>> {
        // Unlike both sync calls, registration never sends an id, so the body always has exactly
        // these four keys.
        val map = HashMap<String, Any>()
        map["phone"] = phone
        map["name"] = name
        map["identity"] = identity
        map["sex"] = sex
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).uCloudRegister(body)
    }

}
