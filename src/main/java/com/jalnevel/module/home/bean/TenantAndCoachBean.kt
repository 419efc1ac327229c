/*
 * Groups a list of Coache entries with a list of tenants.
 */
package com.jalnevel.module.home.bean

import com.jalnevel.module.common.bean.TenantBean

data class TenantAndCoachBean(
    val coaches: List<Coache>,
    val tenants: List<TenantBean>
)
