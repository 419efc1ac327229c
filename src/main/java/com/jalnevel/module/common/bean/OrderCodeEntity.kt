/*
 * Holds order number, order id and tenant id, each read-only and empty by default.
 */
package com.jalnevel.module.common.bean

class OrderCodeEntity {
    val orderNo: String = ""
    val orderId: String = ""
    val tenantId: String = ""
}
