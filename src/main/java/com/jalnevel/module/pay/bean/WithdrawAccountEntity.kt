/*
 * Describes one withdrawal account by id, account string and integer type.
 */
package com.jalnevel.module.pay.bean

data class WithdrawAccountEntity(
    val account: String,
    val id: String,
    val type: Int
)
