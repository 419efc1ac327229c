/*
 * Commission summary holding counts, commission totals and per-type breakdown lists for sales
 * orders and take-fly items, plus balance, total and withdrawn amounts.
 */
package com.jalnevel.module.pay.bean

data class CommissionCountEntity(
    var salesOrderCommission: Int,
    var salesOrderList: List<SalesOrder>,
    var salesOrderNum: Int,
    var takeFlyCommission: Int,
    var takeFlyList: List<TakeFly>,
    var takeFlyNum: Int,
    var taleFlyCommissionSnapshot: Int,
    var totalCommission: Int,
    val balance: Int,
    val totalAmount: Int,
    val withdrawAmount: Int
) {
    /**
     * SalesOrder and TakeFly have identical fields but are separate types, so the two breakdown
     * lists stay distinct.
     */
    data class SalesOrder(
        var businessType: Int,
        var total: Int,
        var totalAmount: Int,
        var type: Int
    )

    data class TakeFly(
        var businessType: Int,
        var total: Int,
        var totalAmount: Int,
        var type: Int
    )
}
