/*
 * A plain data holder for one student's appointment record. It carries the license, grade, course,
 * course item, train record and exam record identifiers, an optional answer and an integer status.
 */
package com.jalnevel.module.fly.bean

import com.jalnevel.module.common.bean.AnswerEntity

/**
 * Every property is a mutable var. Only answerVo has a default, so a call that leaves it out must
 * pass the later arguments by name.
 */
data class TaskAppointmentStudentEntity(var appointmentId: String,
                                        var avatar: String,
                                        var licenseId: String,
                                        var licenseName: String,
                                        var studentId: String,
                                        var studentName: String,
                                        var trainRecordId: String,
                                        var userId: String,
    var answerVo: AnswerEntity? = null,
    var gradeId: String,
    var courseId: String,
                                        var courseItemId: String,
    var examRecordId: String,
    var examStudentId: String,
    var status: Int)
