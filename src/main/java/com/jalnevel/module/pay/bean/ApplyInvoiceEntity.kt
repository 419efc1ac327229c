/*
 * Mutable holder for an invoice application: amount, title, tax and bank details, contact fields,
 * numeric type codes and the order ids it covers.
 */
package com.jalnevel.module.pay.bean

/**
 * Every parameter has a default, so an empty instance can be created and filled field by field.
 */
class ApplyInvoiceEntity(
    var amount: Int = 0,
    var bankAccount: String = "",
    var bankName: String = "",
    var content: String = "",
    var email: String = "",
    var invoiceTitle: String = "",
    var invoiceType: Int = 0,
    var orderIds: MutableList<String> = mutableListOf(),

    var phone: String = "",
    var recipientType: Int = 0,
    var registerAddress: String = "",
    var remark: String = "",
    var taxNumber: String = ""
)
