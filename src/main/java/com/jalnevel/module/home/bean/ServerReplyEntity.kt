/*
 * Holds one reply record linked by feedbackId; appType, phone, userName and voucher are typed Any,
 * so they accept any value.
 */
package com.jalnevel.module.home.bean

data class ServerReplyEntity(
        val appType: Any,
        val content: String,
        val createTime: Long,
        val feedbackId: String,
        //主键id
        val id: String,
        val phone: Any,
        val senderType: Int,
        val userId: String,
        val userName: Any,
        val voucher: Any
)
