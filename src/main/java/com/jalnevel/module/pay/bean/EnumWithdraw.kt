/*
 * Maps withdrawal audit codes 0 to 2 to display string resources.
 */
package com.jalnevel.module.pay.bean

import com.jalnevel.module.common.R

/**
 * Each code equals its entry's ordinal; for example, 2 is REJECT.
 */
enum class EnumWithdraw(val code: Int, val desc: Int) {
    /**
     * 等待审核
     */
    WAIT_AUDIT(0, R.string.wait_audit2),
    /**
     * 审核通过
     */
    PASS(1, R.string.audit_pass),
    /**
     * 驳回
     */
    REJECT(2, R.string.title_reject),
}
