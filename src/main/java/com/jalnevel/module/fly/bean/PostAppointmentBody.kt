/*
 * Mutable request body for creating an appointment: strings default to empty, optional ids and
 * payMethod to null, subjectType and sourceType to 0, and consumptionType to -1.
 */
package com.jalnevel.module.fly.bean

class PostAppointmentBody {
    var subjectType: Int = 0
    var arrangementId: String = ""
    var beginTime: String = ""
    var endTime: String = ""
    var licenseId: String = ""
    var courseId: String? = null
    var courseItemId: String? = null
    var ip: String = ""
    var studentComboItemId: String? = null
    var sourceType: Int = 0
    var consumptionType: Int = -1
    var gradeId: String = ""
    var taskRecordId: String? = null
    var answerId: String? = null
    var payMethod: Int? = null
}
