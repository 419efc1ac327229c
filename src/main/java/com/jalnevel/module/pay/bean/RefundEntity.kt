/*
 * Carries one refund record in a single data class: applicant and reason, approver and comments,
 * order and refund amounts, status, timestamps, the linked order detail, progress events and
 * attachments, with refund amount, refund time and logistics allowed to be null.
 */
package com.jalnevel.module.pay.bean

/**
 * Equality, hashCode and copy cover every constructor property, and all are var, so changing one
 * after storing the instance in a hash-based collection changes its hash; hasGoods defaults to 0
 * when not passed.
 */
data class RefundEntity(
    var applicant: String,
    var applicantName: String,
    var applicationReason: String,
    var applicationTime: Long,
    var approvalComments: String,
    var approver: String,
    var approverName: String,
    var channelRefundNo: String,
    var createTime: Long,
    var id: String,
    var orderAmount: Int,
    var orderDetailVo: OrderDetailEntity,
    var orderId: String,
    var orderNo: String,
    var processingTime: Long,
    var refundAmount: Int?,
    var refundMethod: Int,
    var refundNo: String,
    var status: Int,
    var tenantId: String,
    var userId: String,
    var userName: String,
    var eventList: List<RefundProgress>,
    var refundTime: Long?,
    var refundLogisticsVo: OrderLogisticsVo?,
    var hasGoods: Int = 0,
    var userRefundAttachments: List<UserRefundAttachment>,
    var statusStr: String
)
