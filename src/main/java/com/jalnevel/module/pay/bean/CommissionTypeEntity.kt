/*
 * Commission type option pairing a numeric code with its description; check starts false.
 */
package com.jalnevel.module.pay.bean

data class CommissionTypeEntity(
    var code: Int,
    var desc: String,
    var check: Boolean = false
)
