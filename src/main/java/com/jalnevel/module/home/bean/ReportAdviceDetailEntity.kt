/*
 * Report advice detail carrying its ReportMsg list and vouchers; no field is nullable or has a
 * default.
 */
package com.jalnevel.module.home.bean

data class ReportAdviceDetailEntity(
    val appType: Int,
    val content: String,
    val createTime: Long,
    val id: String,
    val msgList: List<ReportMsg>,
    val phone: String,
    val userId: String,
    val userName: String,
    val voucher: List<Any>
)
