/*
 * Holds the fields needed to start a WeChat payment. All of them are read-only except amount.
 */
package com.jalnevel.module.pay.bean

/**
 * 微信支付签名
 */
class WeixinPayResult {
    //获取微信AppId
    val appid: String = ""

    val noncestr: String = ""
    val prepayId: String = ""

    val partnerId: String = ""
    val sign: String = ""
    val packageValue: String = ""

    //时间戳
    val timestamp: String = ""

    //支付金额
   var amount:Double?= null
        /**
         * Only code inside this class can change amount, which starts as null.
         */
        private  set
}
