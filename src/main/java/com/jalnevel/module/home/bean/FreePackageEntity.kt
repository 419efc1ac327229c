package com.jalnevel.module.home.bean

/**
 * 赠送课包模型类
 */
data class FreePackageEntity constructor(
    val comboId: String,
    val comboName: String,
    val quantity: Int,
    val reason: String,
    val status: Int,
    val tenantId: String,
    val tenantName: String,
    val usedQuantity: Int
)
