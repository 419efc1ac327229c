/*
 * Holds one message with its sender, time, feedbackId and a voucher list that, unlike
 * ReportEntity's, cannot be null.
 */
package com.jalnevel.module.home.bean

data class ReportMsg(
    val appType: Int,
    val content: String,
    val createTime: Long,
    val feedbackId: String,
    val id: String,
    val phone: String,
    val senderType: Int,
    val userId: String,
    val userName: String,
    val voucher: List<String>
)
