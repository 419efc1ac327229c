/*
 * Adds the signed-in user's accessToken and an appType code to each outgoing request, logs the new
 * headers with the token masked, and sends the rebuilt request on. intercept calls addHeaderParams
 * before proceeding, then calls proceed again while the response is unsuccessful and retryNum is
 * below maxRetry.
 */
package com.jalnevel.module.common.http

import com.jalnevel.module.common.bean.AppType
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

//  描述：网络请求拦截器
class AppRequestInterceptor : Interceptor {

    var maxRetry = 3 // 重试次数
    private var retryNum = 0

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()
        maxRetry = 0
        request = addHeaderParams(request)
        var response = chain.proceed(request)

        // 重试次数以外不等于 成功返回码
        while (!response.isSuccessful && retryNum < maxRetry) {
            retryNum++
            MLog.d(TAG, "Retry num:$retryNum")
            response = chain.proceed(request)
        }
        return response
    }


    /**
     * 添加公共请求头参数
     *
     * @param request 请求
     * @return 添加成功的请求
     */
    private fun addHeaderParams(request: Request): Request {
        // 公共的请求头 start
        val builder = request.newBuilder()
        var headerBuild = request.headers.newBuilder()
        val user = AccountUtil.getUser()
        // With no user, or a user whose token is null, the header is still sent with an empty
        // string.
        var accessToken = ""
        if (user != null) {
            accessToken = user.accessToken ?: ""
        }

        // add appends rather than replaces, so a header of the same name already on the request
        // stays alongside it.
        headerBuild.add("accessToken", accessToken)
        // The guide flag is checked first, then the enterprise flag; only when both are false is
        // the default app code sent.
        headerBuild.add(
            "appType",
            if (BaseConfigs.isGuideApp) {
                AppType.WRJBD_APP.code.toString()
            } else
                if (BaseConfigs.isEnterpriseApp) {
                    AppType.FK_APP.code.toString()
                } else {
                    AppType.ZSTT_APP.code.toString()
                }
        )

        val headers = headerBuild.build()
        // 日志中隐藏 accessToken
        MLog.d(
            TAG,
            headers.newBuilder().set("accessToken", "***").build().toString()
        )
        // Masking is done on a separate copy, so the sent request keeps the real token;
        // builder.headers replaces the request's whole header set with the built one.
        return builder.headers(headers).build()
    }


    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text; an IOException returns
     * a fixed placeholder string instead.
     */
    private fun stringIfRequestBody(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }

    }

    companion object {
        private const val TAG = "AsyncHttp->"
    }
}
