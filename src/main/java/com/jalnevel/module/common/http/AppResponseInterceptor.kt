/*
 * Adds the same accessToken and appType headers as the request interceptor, times the call, and
 * logs a curl-like summary: the URL, any form or multipart fields, masked headers and, for POST or
 * PUT, the request body. Text, JSON and XML responses are read in full, logged and searched for
 * session-failure codes. A match clears the stored user, opens the password login route and
 * replaces the body with a login prompt. Other responses are logged without a body and returned
 * unchanged.
 */
package com.jalnevel.module.common.http

import com.jalnevel.module.common.bean.AppType
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.Routes

import java.io.IOException
import java.util.Locale

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

//  描述：网络请求拦截器
class AppResponseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Holds the readable form of the request: the URL, then form fields as a query string or
        // multipart Content-Disposition values.
        val requestCurl = StringBuilder()

        val request = chain.request()
        // The start time is taken before the headers are rebuilt, so the logged duration covers
        // that work as well as the network call.
        val t2 = System.nanoTime()
        // 获取请求方法
        val method = request.method
        val httpUrl = request.url
        requestCurl.append(httpUrl)
        // 请求参数拼接
        if ("GET" == method) {
            if (request.body is FormBody) {
                val body = request.body as FormBody?
                for (i in 0 until body!!.size) {
                    // For fields a=1 and b=2, this appends ?a=1&b=2 after the URL.
                    if (i == 0) {
                        requestCurl.append("?" + body.name(i) + "=" + body.value(i))
                    } else {
                        requestCurl.append("&" + body.name(i) + "=" + body.value(i))
                    }
                }
            }
        } else if ("POST" == method) {
            if (request.body is FormBody) {
                val body = request.body as FormBody?
                for (i in 0 until body!!.size) {
                    if (i == 0) {
                        requestCurl.append("?" + body.name(i) + "=" + body.value(i))
                    } else {
                        requestCurl.append("&" + body.name(i) + "=" + body.value(i))
                    }
                }
            } else if (request.body is MultipartBody) {
                val body = request.body as MultipartBody?
                for (i in 0 until body!!.size) {
                    // Parts without a Content-Disposition header are skipped; each value that is
                    // found is followed by a comma.
                    val contentDisposition = body.part(i).headers?.get("Content-Disposition")
                    if (contentDisposition != null) {
                        requestCurl.append("$contentDisposition,")
                    }
                }
                // Removes the trailing comma left by the last appended part.
                requestCurl.delete(requestCurl.length - 1, requestCurl.length)
            }
        }

        // 公共的请求头 start
        val builder = request.newBuilder()
        var headerBuild = request.headers.newBuilder()
        val user = AccountUtil.getUser()
        var accessToken = ""
        if (user != null) {
            accessToken = user.accessToken ?: ""
        }
        // Same header rules as the request interceptor: an empty token when no user is signed in,
        // headers appended rather than replaced, and guide before enterprise before the default
        // app code.
        headerBuild.add("accessToken", accessToken)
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
        val logHeaders = headers.newBuilder().set("accessToken", "***").build()
        // The masked copy is only for logs; the request that is actually sent carries the real
        // token.
        val requestHead = builder.headers(headers).build()
        val response = chain.proceed(requestHead)
        // (t3 - t2) / 1e6 turns nanoseconds into milliseconds as a Double; for example, 25,300,000
        // ns is logged as 25.3ms.
        val t3 = System.nanoTime()

        // Only text bodies are read, logged and checked; others (images, files) pass on untouched
        if (response.body?.contentType()?.let { it.type == "text" || it.subtype.contains("json") || it.subtype.contains("xml") } == true) {
            // The media type is kept so the rebuilt body below has the same type as the original.
            val mediaType = response.body!!.contentType()
            // string() reads the whole body and closes it, so every return path below must attach
            // a fresh body.
            val string = response.body!!.string()
            if ("POST" == method || "PUT" == method) {
                MLog.d(
                    TAG,
                    requestCurl.toString() + " (" + method.uppercase(Locale.ROOT) + ")\n" +
                            "request   head->" + logHeaders.toString() +
                            "request   body->" + stringIfRequestBody(requestHead) + "\n" +
                            "response  time->" + (t3 - t2) / 1e6 + "ms\n" +
                            "response  result->" + string
                )
            } else {
                MLog.d(
                    TAG,
                    requestCurl.toString() + " (" + method.uppercase(Locale.ROOT) + ")\n" +
                            "request   head->" + logHeaders.toString() +
                            "response  time->" + (t3 - t2) / 1e6 + "ms\n" +
                            "response  result->" + string
                )
            }
            // Codes are matched as raw text, so a match needs the exact form "code": with no space
            // before the number, anywhere in the body.
            if (string.contains("\"code\":401") || string.contains("\"code\":403") ||
                string.contains("\"code\":1023") || string.contains("\"code\":409")
            ) {
                clearCache()
                toLoginPager()
                // The original status code and headers stay; only the body is replaced by the
                // login prompt, in the original media type.
                return response.newBuilder().body(ResponseBody.create(mediaType, "请登录"))
                    .build()
            }

            // Wraps the text that was already read in a new body, so callers further down can
            // still read it.
            return response.newBuilder().body(ResponseBody.create(mediaType, string)).build()
        }

        // Non-text bodies are never read here, so streams such as downloads reach the caller
        // intact; only timing and headers are logged.
        if ("POST" == method || "PUT" == method) {
            MLog.d(
                TAG,
                requestCurl.toString() + " (" + method.uppercase(Locale.ROOT) + ")\n" +
                        "request   head->" + logHeaders.toString() +
                        "request   body->" + stringIfRequestBody(requestHead) + "\n" +
                        "response  time->" + (t3 - t2) / 1e6 + "ms\n"
            )
        } else {
            MLog.d(
                TAG,
                requestCurl.toString() + " (" + method.uppercase(Locale.ROOT) + ")\n" +
                        "request  head->" + logHeaders.toString() +
                        "response time->" + (t3 - t2) / 1e6 + "ms\n"
            )
        }

        return response
    }

    /**
     * 清除用户信息
     */
    private fun clearCache() {
        AccountUtil.clearUser()
    }

    /**
     * 跳到登录页面
     */
    private fun toLoginPager(isAddFlag: Boolean = true) {
        // With isAddFlag left at its default, the map carries flag = 2 to the login route; passing
        // false sends an empty map.
        val map = HashMap<String, Any>()
        if (isAddFlag) {
            map["flag"] = 2
        }
        Routes.startActivityFlag( BaseApplication.application,"/module_user/activity/PwdLoginActivity", map)
    }

    /**
     * Writes the body of the request that was sent into a Buffer and reads it as UTF-8; an
     * IOException returns a placeholder string.
     */
    private fun stringIfRequestBody(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            val requestBody = copy.body!!
            requestBody.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    companion object {
        const val TAG = "AsyncHttp->"
    }
}
