package com.jalnevel.module.pay.bean

/**
 * 物流数据
 */
data class ExpressData(val context: String, val time: String)
