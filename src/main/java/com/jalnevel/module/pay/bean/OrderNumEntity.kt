package com.jalnevel.module.pay.bean

/**
 *  description : 订单数量
 */
data class OrderNumEntity(
    val count1: Int,
    val count2: Int,
    val count3: Int,
    val count4: Int
)
