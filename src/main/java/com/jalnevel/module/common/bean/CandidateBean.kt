package com.jalnevel.module.common.bean

/**
 * An exam candidate: as listed from a class (id, realName, classId; examSelected marks a pick) and
 * as sent when adding exam students (gradeIds, name). studentType 2 is a name-only visitor.
 */
class CandidateBean {
    var id: String? = null
    var realName: String? = null
    var classId: String? = null
    var examSelected: Boolean? = null
    var gradeIds: MutableList<String?>? = null
    var mobilePhone: String? = null
    var name: String? = null
    var sex: Int? = null
    var studentType: Int = 0
    var studentId: String? = null
    var userId: String? = null
}
