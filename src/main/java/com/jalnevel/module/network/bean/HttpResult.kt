package com.jalnevel.module.network.bean

/**
 * The server's reply envelope: code "0" is success, msg the server's message, data the payload.
 * Covariant, so a result of a subtype (MutableList, non-null data) serves where its supertype is read.
 */
class HttpResult<out T>(var code: String? = null, var data: @UnsafeVariance T? = null, var msg: String? = null)
