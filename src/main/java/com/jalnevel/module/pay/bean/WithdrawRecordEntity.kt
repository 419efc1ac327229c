/*
 * Carries one withdrawal record as a single read-only value, with its operator and transfer
 * details nested as their own objects.
 */
package com.jalnevel.module.pay.bean

/**
 * Being a data class, equals, hashCode, toString and copy use every constructor property, and
 * since each one is a non-null val, changes are made by calling copy.
 */
data class WithdrawRecordEntity(
    val account: String,
    val accountType: Int,
    val actualAmount: Int,
    val amount: Int,
    val bankAccountId: String,
    val commission: Int,
    val commissionRate: Int,
    val createTime: Long,
    val id: String,
    val mobilePhone: String,
    val operatorUser: OperatorUser,
    val operatorUserId: String,
    val realName: String,
    val rejectReason: String,
    val rejectTime: Long,
    val remarks: String,
    val status: Int,
    val statusStr: String,
    val thirdPartOrderNo: String,
    val transactionNo: String,
    val transferredTime: Long,
    val userId: String,
    val transferRecord: TransferRecord
)
