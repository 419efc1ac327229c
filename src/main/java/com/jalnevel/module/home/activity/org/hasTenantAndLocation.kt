/*
 * True only when both the tenant detail and the location are non-null; it never actually suspends.
 */
package com.jalnevel.module.home.activity.org

import com.jalnevel.module.common.bean.MyLocation
import com.jalnevel.module.common.bean.TenantDetailBean

suspend fun hasTenantAndLocation(tenantDetailBean: TenantDetailBean?, location: MyLocation?): Boolean {
    return tenantDetailBean != null && location != null
}
