package com.jalnevel.module.user.http

import androidx.lifecycle.LiveData

import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for the login screens; created through HttpManager, whose Retrofit adapts calls
 * to LiveData.
 */
interface Api {
    companion object {
        private const val GATEWAY = ""
    }

    /**
     * 账号密码登录，JSON: userAccount, password, clientId
     */
    @POST("${GATEWAY}user-server/user/mobile/login/pwd")
    fun pwdLogin(@Body body: RequestBody): LiveData<HttpResult<LoginEntity>>

    /**
     * 手机号验证码登录，JSON: mobile, smsCode, clientId
     */
    @POST("${GATEWAY}user-server/user/mobile/login/sms")
    fun phoneLogin(@Body body: RequestBody): LiveData<HttpResult<LoginEntity>>

    /**
     * 微信登录，JSON: code, clientId (+ mobile, smsCode when binding a phone)
     */
    @POST("${GATEWAY}user-server/user/mobile/login/wx")
    fun wxLogin(@Body body: RequestBody): LiveData<HttpResult<LoginEntity>>

    /**
     * 获取短信验证码，type: 0 登录/绑定，1 找回密码
     */
    @GET("${GATEWAY}user-server/user/mobile/sms")
    fun getSmsCode(@Query("mobile") mobile: String, @Query("type") type: String): LiveData<HttpResult<EmptyBean>>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("${GATEWAY}user-server/user/mobile/pwd/reset")
    fun pwdReset(@FieldMap map: Map<String, String>): LiveData<HttpResult<EmptyBean>>
}
