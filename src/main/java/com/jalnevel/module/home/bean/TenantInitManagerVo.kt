/*
 * Holds tenant manager details; only initCreate and sex lack defaults.
 */
package com.jalnevel.module.home.bean

data class TenantInitManagerVo(
    val initCreate: Int,
    val mobilePhone: String? = null,
    val realName: String? = null,
    val sex: Int,
    val tenantId: String? = null
)
