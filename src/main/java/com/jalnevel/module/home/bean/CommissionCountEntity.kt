/*
 * Groups commission figures into two parallel sections, salesOrder and takeFly, each with its own
 * amount, count and list of entries.
 */
package com.jalnevel.module.home.bean

data class CommissionCountEntity(var salesOrderCommission: Int, var salesOrderList: List<SalesOrder>, var salesOrderNum: Int,
	var takeFlyCommission: Int, var takeFlyList: List<TakeFly>, var takeFlyNum: Int, var totalCommission: Int
) {

	/**
	 * SalesOrder and TakeFly have identical fields but remain separate types, so their lists
	 * cannot be mixed.
	 */
	data class SalesOrder(var businessType: Int, var total: Int, var totalAmount: Int, var type: Int)

	data class TakeFly(var businessType: Int, var total: Int, var totalAmount: Int, var type: Int)
}
