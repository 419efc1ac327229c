/*
 * Pairs a grade list and a tenant list, both holding Tenant entries.
 */
package com.jalnevel.module.task.bean

data class TenantGradeBean(
    val gradeList: List<Tenant>,
    val tenantList: List<Tenant>
)
