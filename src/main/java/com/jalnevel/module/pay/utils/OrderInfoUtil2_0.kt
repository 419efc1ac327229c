package com.jalnevel.module.pay.utils

import java.net.URLEncoder

/**
 * Builds the parameter string of an Alipay auth request (before the server's sign is appended).
 */
object OrderInfoUtil2_0 {

    /** The auth request's parameters; rsa2 picks the RSA2 sign type, else RSA. */
    fun buildAuthInfoMap(pid: String, appId: String, targetId: String, rsa2: Boolean): Map<String, String> =
        linkedMapOf(
            "apiname" to "com.alipay.account.auth",
            "method" to "alipay.open.auth.sdk.code.get",
            "app_id" to appId,
            "app_name" to "mc",
            "biz_type" to "openservice",
            "pid" to pid,
            "product_id" to "APP_FAST_LOGIN",
            "scope" to "kuaijie",
            "target_id" to targetId,
            "auth_type" to "AUTHACCOUNT",
            "sign_type" to if (rsa2) "RSA2" else "RSA"
        )

    /** key=value pairs, values URL-encoded as UTF-8, joined with '&' in the map's order. */
    fun buildOrderParam(map: Map<String, String>): String =
        map.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
}
