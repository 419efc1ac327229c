/*
 * Lists refund statuses with codes 0 to 8 in declaration order, so each code equals its ordinal.
 * Each status carries two string resource IDs: a short status label and a separate message.
 */
package com.jalnevel.module.pay.bean

import com.jalnevel.module.pay.R

/**
 * desc and msg are both resource IDs. An integer code maps back to an entry only by matching code.
 * For example, 6 selects REFUND_SUCCESSFULLY.
 */
enum class EnumRefundStatus(val code: Int, val desc: Int, val msg: Int) {
    /**
     * 待审核
     */
    PENDING_REVIEW(0, R.string.to_be_reviewed, R.string.refund_msg_0),
    /**
     * 待寄货
     */
    PENDING_SHIPMENT(1, R.string.wait_user_send_cargo, R.string.refund_msg_1),
    /**
     * 待收货
     */
    WAIT_ACCEPT_CARGO(2, R.string.title_order_wait_accept2, R.string.refund_msg_2),
    /**
     * 待收货检
     */
    WAIT_CHECK_CARGO(3, R.string.wait_for_check_cargo, R.string.refund_msg_3),
    /**
     * 待退款
     */
    PENDING_REFUND(4, R.string.wait_return_cash, R.string.refund_msg_4),
    /**
     * 退款中
     */
    REFUNDING(5, R.string.return_cash_ing, R.string.refund_msg_5),
    /**
     * 退款成功
     */
    REFUND_SUCCESSFULLY(6, R.string.refund_successful, R.string.refund_msg_6),
    /**
     * 退款失败
     */
    REFUND_FAILED(7, R.string.refund_failure, R.string.refund_msg_7),
    /**
     * 退款拒绝
     */
    REFUND_REJECTED(8, R.string.refund_rejected, R.string.refund_msg_8),
}
