package com.jalnevel.module.my_class.bean

import java.io.Serializable

/**
 * A student's application to join a class, as the coach reviews it. status 0 awaiting review,
 * 1 not passed (reason says why), 2 passed; sex 0 female; enrolledTime in ms.
 */
class AuditStudentEntity : Serializable {
    var id: String = ""
    var studentName: String? = null
    var avatar: String? = null
    var mobilePhone: String? = null
    var identity: String? = null
    var sex: Int = 0
    var gradeName: String? = null
    var enrolledTime: Long = 0
    var status: Int = 0
    var reason: String? = null
}
