/*
 * Pairs each order status with an optional status code string and the string resource id of its
 * label; ORDER_ALL carries no code.
 */
package com.jalnevel.module.pay.bean

import com.jalnevel.module.common.R

enum class EnumOrderStatus(val code: String?, val desc: Int){
    ORDER_ALL(null, R.string.title_all),
    ORDER_WAIT_PAY("0", com.jalnevel.module.pay.R.string.title_order_wait_pay),
    ORDER_FINISHED("3", com.jalnevel.module.common.R.string.title_finished),
    ORDER_CLOSE("4", com.jalnevel.module.common.R.string.canceled),
    ORDER_REFUND("5", com.jalnevel.module.pay.R.string.title_order_refund);
}
