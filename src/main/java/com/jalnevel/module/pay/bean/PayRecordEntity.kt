/*
 * Carries one payment record as plain mutable data: order, payment, refund and invoice fields plus
 * the order's line items in orderItemVos, with no behaviour beyond what a data class generates.
 */
package com.jalnevel.module.pay.bean

import com.jalnevel.module.common.bean.ClassEntity

/**
 * Makes Java callers see orderItemVos as a List of OrderItemVo, without the wildcard Kotlin would
 * otherwise emit for the covariant List.
 */
@JvmSuppressWildcards
data class PayRecordEntity(
    var amount: Int = 0,
    var id: String,
    var orderItemVos: List<OrderItemVo>,
    var orderNo: String,
    var payAmount: Int = 0,
    var refundAmount: Int = 0,
    var approvalComments: String?,
    var payEndTime: Long,
    var payMethod: Int,
    var payState: Int,
    var payTime: Long,
    var status: Int,
    var statusStr: String,
    var tenantId: String,
    var title: String,
    var userId: String,
    var gradeDto: ClassEntity?,
    var latestEvent: LastEvent?,
    var check: Boolean,
    var invoiceStatus: Int = 0,//发票开票状态
) {
    /**
     * One line item of the record; productTypeName is typed Any? so it takes any value, including
     * null.
     */
    data class OrderItemVo(
        var amount: Int = 0,
        var discountAmount: Int = 0,
        var discountTotalAmount: Int = 0,
        var id: String,
        var orderId: String,
        var productCover: String,
        var productId: String,
        var productName: String,
        var productType: Int,
        var productTypeName: Any?,
        var quantity: Int,
        var totalAmount: Int,
        var platform: Int,
    )
}
