package com.jalnevel.module.my_class.bean

/**
 * One exam of a student's class. type 0 theory, 1 practical, 2 make-up, 3 x, 4 station; status 0 not
 * signed up .. 7 force-ended; pass 0 passed; correctStatus 1 waiting to be marked; permanent 1 has no
 * time range; times in ms.
 */
class ExamBean {
    var examRecordId: String? = null
    var examStudentId: String? = null
    var name: String? = null
    var type: Int = 0
    var status: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var permanent: Int = 0
    var correctStatus: Int = 0
    var pass: Int = 0
    var score: Float = 0f
}
