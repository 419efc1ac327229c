/*
 * A data holder whose properties are all nullable and default to null, so it can be built with no
 * arguments and any missing field stays null. Equality, hashCode, copy and toString come from
 * every constructor property.
 */
package com.jalnevel.module.home.bean

/**
 * Only label and status are var, so these two can be reassigned after construction; the other
 * properties are read-only.
 */
data class HireInfoDetailsBean(
    val address: String? = null,
    val addressLocation: AddressLocation? = null,
    val area: String? = null,
    val auditId: String? = null,
    val auditStatus: Int? = null,
    val benefits: String? = null,
    val city: String? = null,
    val companyId: String? = null,
    val companyName: String? = null,
    val companyVo: CompanyVo? = null,
    val createBy: String? = null,
    val createTime: Long? = null,
    val descriptions: String? = null,
    val disable: Int? = null,
    val distance: Int? = null,
    val experience: Int? = null,
    val id: String? = null,
    val isDelete: Int? = null,
    var label: MutableList<Label>? = null,
    val maxSalary: Int? = null,
    val minSalary: Int? = null,
    val name: String? = null,
    val phone: String? = null,
    val province: String? = null,
    val qualifications: Int? = null,
    var status: Int? = null,
    val tenantId: String? = null,
    val updateBy: String? = null,
    val updateTime: Long? = null
)
