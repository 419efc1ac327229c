package com.jalnevel.module.common.bean

/**
 * 钱包实体类
 */
data class WalletEntity(
    val balance: Int,
    val totalAmount: Int,
    val withdrawAmount: Int,
)
