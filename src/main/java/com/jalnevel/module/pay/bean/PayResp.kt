package com.jalnevel.module.pay.bean

/**
 * The server's answer to placing or continuing an order: the order number, the string that the
 * payment SDK is started with, and whether this request created a new order.
 */
data class PayResp(
    var orderNo: String = "",
    var prepaidStr: String = "",
    var newOrder: Boolean? = null
)
