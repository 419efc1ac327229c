/*
 * Pairs each appointment status code with a string resource id for its label; the codes run
 * without gaps from -1 to 5.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.common.R

/**
 * The enums of APPOINTMENT_STATUS
 */
enum class EnumAppointmentStatus(val code: Int, val desc: Int) {
    /**
     * This is the only negative code, and it sits before 0 so the constants stay in code order.
     */
    STATUS_WAIT_PRACTICE(code = -1, desc = R.string.title_wait_practice),
    STATUS_WAIT_CONFIRM(code = 0, desc = R.string.title_to_be_confirmed),
    STATUS_NOT_PAY(code = 1, desc = R.string.title_non_payment),
    STATUS_UNDERWAY(code = 2, desc = R.string.examing2),
    STATUS_FINISHED(code = 3, desc = R.string.title_finished2),
    STATUS_EXPIRED(code = 4, desc = R.string.lost_effectiveness),
    STATUS_CANCELED(code = 5, desc = R.string.canceled),

}
