/*
 * Holds merchant application and tenant fields; each one is nullable and defaults to null.
 */
package com.jalnevel.module.home.bean

data class MerchantStatus(
    val applyId: String? = null,
    val auditStatus: Int? = null,
    val settledStatus: Int? = null,
    val tenantId: String? = null,
    val tenantName: String? = null
)
