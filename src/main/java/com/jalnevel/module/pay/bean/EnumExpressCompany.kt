package com.jalnevel.module.pay.bean

/**
 * 物流公司名称与编码
 */
enum class EnumExpressCompany(val title: String, val code: String) {
    /**
     * 圆通
     */
    yuantong("圆通速递","yuantong"),
    /**
     * 中通
     */
    zhogntong("中通快递","zhongtong"),
    /**
     * 韵达
     */
    yunda("韵达快递","yunda"),
    /**
     * 申通
     */
    shentong("申通快递","shentong"),
    /**
     * 顺丰
     */
    shunfeng("顺丰速运","shunfeng"),
    /**
     * 邮政
     */
    youzheng("邮政快递包裹","youzhengguonei"),
    /**
     * 京东
     */
    jd("京东物流","jd"),
    /**
     * 跨越
     */
    kuayue("跨越速运","kuayue"),
}
