/*
 * Holds one progress event as an immutable value.
 */
package com.jalnevel.module.pay.bean

/**
 * refundAction is typed Any, so readers must cast it before use.
 */
data class LastEvent(
    val crateUser: CrateUser,
    val createBy: String,
    val createTime: Long,
    val currentProgress: String,
    val name: String,
    val nextProgress: String,
    val refundAction: Any,
    val refundId: String,
    val remark: String,
    val status: Int
)
