/*
 * Immutable transfer record carrying amount, status, identifiers and timing for one transfer.
 */
package com.jalnevel.module.pay.bean

/**
 * Fields typed Any accept any non-null value, so callers must check or cast them before use.
 */
data class TransferRecord(
    val amount: Int,
    val businessId: String,
    val businessType: Int,
    val failReason: Any,
    val id: String,
    val orderId: Any,
    val payFundOrderId: Any,
    val paymentNo: Any,
    val status: Int,
    val statusStr: String,
    val transactionNo: String,
    val transferOperator: Any,
    val transferPath: Int,
    val transferTime: Any,
    val transferredTime: Any,
    val userAccountId: String,
    val userId: String
)
