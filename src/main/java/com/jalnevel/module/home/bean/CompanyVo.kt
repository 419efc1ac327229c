/*
 * Describes one company's profile as a data class with only val properties, each nullable with a
 * null default, so instances can be built from partial data.
 */
package com.jalnevel.module.home.bean

/**
 * Location, labels and pictures use other bean types, and picUrl may hold null entries even when
 * the list itself is present.
 */
data class CompanyVo(
    val code: String? = null,
    val companyAddress: String? = null,
    val companyLocation: AddressLocation? = null,
    val companyLogo: String? = null,
    val companyName: String? = null,
    val createBy: String? = null,
    val createTime: Long? = null,
    val founded: Long? = null,
    val id: String? = null,
    val introduction: String? = null,
    val industryLabels: List<Label>? = null,
    val legalPersons: String? = null,
    val licenseUrl: String? = null,
    val picUrl: List<PicUrl?>? = null,
    val registeredAddress: String? = null,
    val registeredCapital: Double? = null,
    val staffSize: Int? = null,
    val tenantId: String? = null,
    val updateBy: String? = null,
    val updateTime: Long? = null
)
