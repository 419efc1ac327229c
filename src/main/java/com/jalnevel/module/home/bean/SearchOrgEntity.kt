/*
 * Holds one tenant search result; every field defaults to null, so a no-argument instance is
 * valid.
 */
package com.jalnevel.module.home.bean

data class SearchOrgEntity(
    val tenantId: String? = null,
    val tenantInitManagerVos: List<TenantInitManagerVo>? = null,
    val tenantName: String? = null
)
