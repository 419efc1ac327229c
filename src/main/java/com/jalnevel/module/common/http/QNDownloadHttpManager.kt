/*
 * Network singleton fixed to one host, passing false as the second argument; it uses the same
 * header and logging interceptors, and reSetBaseUrl can point it elsewhere.
 */
package com.jalnevel.module.common.http

import com.jalnevel.module.network.http.Network

import okhttp3.Interceptor

object QNDownloadHttpManager : Network("https://203.0.113.10:9030/", false) {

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
