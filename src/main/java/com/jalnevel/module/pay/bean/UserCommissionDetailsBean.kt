/*
 * Holds one commission record as an immutable value, covering amounts, ratio, order, student and
 * flight times. Every property is nullable and defaults to null, so a record can be built from any
 * subset of fields.
 */
package com.jalnevel.module.pay.bean

/**
 * As a data class, its equality, hashCode and copy() use every listed property.
 */
data class UserCommissionDetailsBean(
    val amount: Int? = null,
    val businessId: String? = null,
    val businessType: Int? = null,
    val commissionRatio: Int? = null,
    val commissionSnapshot: Int? = null,
    val createTime: Long? = null,
    val effectiveDuration: Long? = null,
    val flyTotalTime: Long? = null,
    val grade: Grade? = null,
    val id: String? = null,
    val licenseName: String? = null,
    val orderId: String? = null,
    val orderNo: String? = null,
    val originalAmount: Int? = null,
    val remark: String? = null,
    val sourceUserId: String? = null,
    val status: Int? = null,
    val studentName: String? = null,
    val avatar: String? = null,
    val takeFlyEndTime: Long? = null,
    val takeFlyStartTime: Long? = null,
    val type: Int? = null,
    val userId: String? = null
)
