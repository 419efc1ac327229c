/*
 * Builds login requests for the user Api in three ways: account and password, WeChat code, and
 * phone with SMS code. Each turns a string map into JSON with Gson and wraps it in an OkHttp body
 * typed application/json with UTF-8. Each returns the service's LiveData of
 * HttpResult<LoginEntity> without observing it here. getSmsCode asks for a code with type "0".
 */
package com.jalnevel.module.user.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.user.http.Api
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 登录ViewModel
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {
    fun pwdLogin(username:String,password:String,clientId:String):LiveData<HttpResult<LoginEntity>>{
        // The keys are the field names written into the JSON, for example
        // {"password":…,"userAccount":…,"clientId":…}. Capacity 4 holds the three entries without
        // resizing.
        val map = HashMap<String,String>(4).apply {
            put("password",password)
            put("userAccount",username)
            put("clientId",clientId)
        }
        val service = HttpManager.getService(Api::class.java)
        // 以JSON形式提交请求体
        val content = GsonBuilder().create().toJson(map)
        // If the media type string fails to parse, toMediaTypeOrNull yields null and the body is
        // sent without a content type.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.pwdLogin(body)
    }
    fun wxLogin(code: String, clientId: String): LiveData<HttpResult<LoginEntity>> {
        val map = HashMap<String,String>().apply {
            put("code",code)
            put("clientId",clientId)
        }
        val service = HttpManager.getService(Api::class.java)
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.wxLogin(body)
    }
    /**
     * smsCode is the code the server sent to mobile after a getSmsCode call.
     */
    fun phoneLogin(mobile:String,smsCode:String,clientId:String):LiveData<HttpResult<LoginEntity>>{
        val map = HashMap<String,String>(4).apply {
            put("smsCode",smsCode)
            put("mobile",mobile)
            put("clientId",clientId)
        }
        val service = HttpManager.getService(Api::class.java)
        val content = GsonBuilder().create().toJson(map)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.phoneLogin(body)
    }
    fun getSmsCode(mobile: String): LiveData<HttpResult<EmptyBean>> {
        return HttpManager.getService(Api::class.java).getSmsCode(mobile, "0")
    }
}
