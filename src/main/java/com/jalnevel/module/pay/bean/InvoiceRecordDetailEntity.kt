/*
 * Holds one invoice record's details as an immutable value with generated equality.
 */
package com.jalnevel.module.pay.bean

data class InvoiceRecordDetailEntity(
    val amount: Int,
    val createTime: Long,
    val fileUrl: String,
    val id: String,
    val invoiceRemark: String,
    val invoiceTime: Long,
    val status: Int
)
