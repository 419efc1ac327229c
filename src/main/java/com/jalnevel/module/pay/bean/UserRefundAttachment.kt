/*
 * Describes one refund attachment file; every field is required and non-null.
 */
package com.jalnevel.module.pay.bean

data class UserRefundAttachment(
    val createTime: Long,
    val fileName: String,
    val fileType: String,
    val fileUrl: String,
    val id: String
)
