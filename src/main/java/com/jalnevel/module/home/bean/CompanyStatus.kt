/*
 * Carries a company status record whose fields all default to null, so an instance can be built
 * empty.
 */
package com.jalnevel.module.home.bean

/**
 * Only status and downDate are var, so only those two can change after construction.
 */
data class CompanyStatus(
    val applyId: String? = null,
    val applyTenantManagerAccount: List<Any?>? = null,
    val auditStatus: Int? = null,
    var status: Int? = null,
    var downDate: Long? = null,
    val recruitmentCount: Int? = null,
    val applyType: Int? = null,
    val tenantId: String? = null,
    val companyId: String? = null,
    val reason: String? = null,
    val tenantName: String? = null,
)
