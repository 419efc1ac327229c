/*
 * Holds one order's fields as an immutable value, apart from the mutable check flag.
 */
package com.jalnevel.module.pay.bean

/**
 * Because check is a constructor property, changing it changes the results of equals and hashCode.
 */
data class InvoiceOrderEntity(
    val amount: Int,
    val createTime: Long,
    val id: String,
    val invoiceStatus: Int,
    val orderItemVos: List<OrderItemVo>,
    val orderNo: String,
    val payAmount: Int,
    val payEndTime: Long,
    val payMethod: Int,
    val payState: Int,
    val payTime: Long,
    val status: Int,
    val statusStr: String,
    val tenantId: String?,
    val tenantName: String?,
    val title: String,
    val userId: String,
    var check: Boolean
)
