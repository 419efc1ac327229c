/*
 * Mutable refund request body for one order, holding reason, proof images, return logistics
 * details and a goods flag.
 */
package com.jalnevel.module.pay.bean

class ApplyRefundBody {
    var addressId = ""
    var images: MutableList<String> = mutableListOf()
    var logisticsCompany = ""
    var logisticsCompanyCode = ""
    var orderId = ""
    var reason = ""
    var trackingNumber = ""
    var hasGoods = false
}
