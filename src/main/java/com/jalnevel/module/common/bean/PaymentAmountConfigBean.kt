package com.jalnevel.module.common.bean

/** Mock-exam prices in fen: one exam, or batchTime exams for batchPrice. */
class PaymentAmountConfigBean {
    var singlePrice: Int = 0
    var batchPrice: Int = 0
    var batchTime: Int = 0
}
