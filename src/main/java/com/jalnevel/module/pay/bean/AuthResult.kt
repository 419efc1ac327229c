package com.jalnevel.module.pay.bean

/**
 * The map that Alipay's AuthTask.authV2 returns. result is a query string whose result_code and
 * auth_code are read out; removeBrackets strips the quotes around those values.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
    val resultCode: String?
    val authCode: String?

    init {
        val fields = result?.split("&")?.mapNotNull {
            val i = it.indexOf('=')
            if (i < 0) null else it.substring(0, i) to it.substring(i + 1)
        }?.toMap() ?: emptyMap()
        fun value(key: String) = fields[key]?.let { if (removeBrackets) it.removeSurrounding("\"") else it }
        resultCode = value("result_code")
        authCode = value("auth_code")
    }

    override fun toString(): String = "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
}
