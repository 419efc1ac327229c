/*
 * Holds one user report with its author, contact details, attached voucher list and reply fields.
 * Both voucher and lastServerReply are nullable, so a report may have neither.
 */
package com.jalnevel.module.home.bean

data class ReportEntity(
    val avatar: String,
    val content: String,
    val createBy: String,
    val createTime: Long,
    val id: String,
    val identity: String,
    val phone: String,
    val type: Int,
    val updateBy: String,
    val updateTime: Long,
    val userId: String,
    val userName: String,
    val voucher: List<String>?,
    val replyTime: Long,
    val replyContent: String,
    val replyStatus: Int,
    val lastServerReply: ServerReplyEntity?

)
