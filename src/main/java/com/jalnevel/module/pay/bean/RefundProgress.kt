/*
 * Holds one refund progress entry: current and next stage, remark and status.
 */
package com.jalnevel.module.pay.bean

data class RefundProgress(
    val createTime: Long,
    val currentProgress: String,
    val name: String,
    val nextProgress: String,
    val remark: String,
    val status: Int
)
