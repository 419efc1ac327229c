/*
 * Holds one company's detail record: names, addresses, location, images, founding and capital
 * figures, audit state, and creation and update metadata.
 */
package com.jalnevel.module.home.bean

/**
 * Only applyId and status are var and can change after construction; picUrl and the apply, audit
 * and reason fields default to null when omitted.
 */
data class CompanyDetailEntity(
    val code: String,
    val companyAddress: String,
    val companyLocation: AddressLocation,
    val companyLogo: String,
    val companyName: String,
    val createBy: String,
    val createTime: Long,
    val founded: Long,
    val id: String,
    val industryLabels: List<IndustryLabel>?,
    val introduction: String,
    val legalPersons: String?,
    val licenseUrl: String,
    val picUrl: List<PicUrl>? = null,
    val registeredAddress: String,
    val registeredCapital: Double,
    val staffSize: Int,
    val tenantId: String,
    val updateBy: String,
    var applyId: String? = null,
    val updateTime: Long,
    val applyType:Int?=null,
    val auditStatus:Int?=null,
    var status: Int? = null,
    val reason:String?=null,
    val auditReason:String?=null
)
