/*
 * Holds one license record linked to a coach, user and tenant; check, price and needPay are
 * mutable and default to false, 0 and false.
 */
package com.jalnevel.module.common.bean

/**
 * As a data class, equals and hashCode include check, price and needPay, so changing them changes
 * the instance's hash.
 */
data class AppointLicenseEntity (
    val coachId: String,
    val createBy: String,
    val createTime: Int,
    val id: String,
    val licenseId: String,
    val licenseName: String,
    val tenantId: String,
    val userId: String,
    var check: Boolean = false,
    var price: Int = 0,
    var needPay: Boolean = false
)
