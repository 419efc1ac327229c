package com.jalnevel.module.pay.bean

/**
 * 发票抬头信息
 */
class CommonInvoiceTitleEntity(

    var bankAccount: String = "",
    var bankName: String = "",
    var createTime: Long = 0L,
    var id: String = "",

    /**
     * 发票抬头
     */
    var invoiceTitle: String = "",

    /**
     * 联系电话
     */
    var phone: String = "",

    /**
     * 收件人类型
     */
    var recipientType: Int = 0,
    var registerAddress: String = "",

    /**
     * 纳税人识别号
     */
    var taxNumber: String = "",

    /**
     * 用户ID
     */
    var userId: String = "",
    var check: Boolean = false,

    )
