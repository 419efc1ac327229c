/*
 * Mutable payment fields for an exam, created with defaults and then set property by property.
 */
package com.jalnevel.module.pay.bean

class PayExamBody {
    var payMethod: Int? = null
    var sourceType = 0
    var studentComboItemId: String? = null
    var examStudentId = ""
    var ip = ""
    var gradeId = ""
    var consumptionType = -1
    var salesChannelsId = ""
    var userRemark = ""
}
