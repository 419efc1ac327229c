package com.jalnevel.module.pay.bean

/**
 * One commission record. type 1 is a coach-led flight commission, type 0 a sales order
 * commission. check is the row's selection on the withdraw screen, never sent by the server.
 */
data class CommissionEntity(
    var id: String? = null,
    var type: Int? = null,
    var amount: Int? = null,
    var businessId: String? = null,
    var businessIdSourceType: Int = 0,
    var businessType: Int? = null,
    var commissionRatio: Int? = null,
    var createTime: Long? = null,
    var flyTotalTime: Long? = null,
    var grade: Grade? = null,
    var orderNo: String? = null,
    var status: Int? = null,
    var studentName: String? = null,
    var check: Boolean = false
)
