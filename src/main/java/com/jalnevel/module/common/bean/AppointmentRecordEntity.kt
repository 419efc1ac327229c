package com.jalnevel.module.common.bean

/**
 * A practice appointment: a slot beginTime-endTime ("HH:mm") on arrangementDate ("yyyy-MM-dd"),
 * status an EnumAppointmentStatus code, flyTotalTime in seconds.
 */
class AppointmentRecordEntity {
    var id: String = ""
    var orderNo: String? = null
    var taskRecordId: String? = null
    var realName: String? = null
    var mobilePhone: String? = null
    var gradeName: String? = null
    var licenseId: String? = null
    var licenseName: String? = null
    var arrangementDate: String? = null
    var beginTime: String? = null
    var endTime: String? = null
    var startTime: Long? = null
    var flyTotalTime: Long = 0
    var status: Int = 0
    var openStatus: Int = 0
    var isCancelAble: Boolean = false
}
