/*
 * Handles a WeChat login that also binds a phone number. It requests an SMS code with type "0". It
 * then posts the WeChat code, client id, mobile and SMS code as JSON to the same wxLogin endpoint
 * that LoginViewModel uses. Unlike the other view models it extends plain ViewModel, so it holds
 * no Application.
 */
package com.jalnevel.module.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.user.http.Api
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class PhoneBindViewModel : ViewModel() {
    fun getSmsCode(mobile: String): LiveData<HttpResult<EmptyBean>> {
        return HttpManager.getService(Api::class.java).getSmsCode(mobile, "0")
    }

    fun wxLogin(code:String,clientId:String,mobile:String,smsCode:String) : LiveData<HttpResult<LoginEntity>> {
        // The map is typed String to Any, but every value is a String, so Gson still writes each
        // one as a JSON string.
        val map = HashMap<String,Any>().apply {
            put("code",code)
            put("clientId",clientId)
            put("mobile",mobile)
            put("smsCode",smsCode)
        }
        val service = HttpManager.getService(Api::class.java)
        // 以JSON形式提交请求体
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.wxLogin(body)
    }

}
