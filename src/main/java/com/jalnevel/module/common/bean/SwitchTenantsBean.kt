/*
 * Holds the current tenant's required ID, name, logo and type, with optional role, coach and
 * student IDs, options and role set.
 */
package com.jalnevel.module.common.bean

data class SwitchTenantsBean(
        val currentRole: String? = null,
        val coachId: String? = null,
        val studentId: String? = null,
        val currentTenantId: String,
        val currentTenantName: String,
        val currentTenantLogo: String,
        val currentTenantType: Int,
        val optionVos: List<TenantsBean>? = null,
        val roleSet: List<String>? = null
)
