/*
 * Singleton Network client on the shared base URL, passing false as the second constructor
 * argument; it plugs in the app's request and response interceptors and lets callers change the
 * base URL at runtime.
 */
package com.jalnevel.module.common.http

import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.network.http.Network

import okhttp3.Interceptor

//  描述： ai接口 front
object AiHttpManager : Network(BaseConfigs.BASE_URL, false) {

    override fun getRequestInterceptor(): Interceptor {
        return AppRequestInterceptor()
    }

    override fun getResponseInterceptor(): Interceptor {
        return AppResponseInterceptor()
    }

    fun reSetBaseUrl(url: String) {
        setMBaseUrl(url)
    }

}
