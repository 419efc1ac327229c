package com.jalnevel.module.pay.bean

import com.jalnevel.module.common.R

/**
 * 订单查询状态
 */
enum class EnumQueryOrderStatus(val code: String, val desc: Int) {
    /**
     * 全部
     */
    ORDER_ALL("", R.string.title_all),
    /**
     * 待付款
     */
    ORDER_WAIT_PAY("0", com.jalnevel.module.pay.R.string.title_order_wait_pay),
    /**
     * 等待发货
     */
    ORDER_WAIT_SEND_CARGO("1", com.jalnevel.module.pay.R.string.wait_send_cargo),
    /**
     * 待收货
     */
    ORDER_WAIT_ACCEPT("2", com.jalnevel.module.pay.R.string.title_order_wait_accept),
    /**
     * 已完成
     */
    ORDER_FINISHED("3", com.jalnevel.module.pay.R.string.title_order_finish),
    /**
     * 超时关闭
     */
    TIMEOUT_CLOSED("4", com.jalnevel.module.pay.R.string.title_order_close),
    /**
     * 已取消
     */
    CANCELLED("5", R.string.canceled),
    /**
     * 售后
     */
    ORDER_REFUND("6", com.jalnevel.module.pay.R.string.title_order_refund),
    /**
     * 交易关闭
     */
    TRADING_CLOSED("7", com.jalnevel.module.pay.R.string.trade_close),
    /**
     * 等待签收审核
     */
    WAIT_TO_CHECK("8", com.jalnevel.module.pay.R.string.wait_to_check),
    /**
     * 等待确认签收审核
     */
    WAIT_TO_CHECK_TO_CONFIRM("9", com.jalnevel.module.pay.R.string.wait_to_check_to_confirm),
}
