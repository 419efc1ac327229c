/*
 * Mutable payment fields for a mock exam, where price and times start at zero.
 */
package com.jalnevel.module.pay.bean

class PayMockExamBody {
    var payMethod :Int ?= null
    var sourceType = 0
    var ip: String? = ""
    var mockExamPrice = 0
    var mockExamTimes = 0
    var userRemark = ""
}
