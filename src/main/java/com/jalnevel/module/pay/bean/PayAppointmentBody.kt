/*
 * Mutable request fields for paying an appointment, created empty with defaults and then filled
 * property by property.
 */
package com.jalnevel.module.pay.bean

class PayAppointmentBody {
    var arrangementId = ""
    var beginTime = ""
    var courseId: String? = null
    var courseItemId: String? = null
    var endTime = ""
    var licenseId = ""
    var payMethod: Int? = null
    var sourceType = 0
    var studentComboItemId: String? = null
    var answerId: String? = null
    var taskRecordId: String? = null
    var ip = ""
    /**
     * Starts at -1, unlike sourceType, which starts at 0.
     */
    var consumptionType = -1
    var salesChannelsId = ""
    var orderNo = ""
    var gradeId = ""
    var userRemark = ""
}
