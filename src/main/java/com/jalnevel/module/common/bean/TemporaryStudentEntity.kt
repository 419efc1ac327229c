/*
 * Mutable holder for a student's type, id and name, all defaulted.
 */
package com.jalnevel.module.common.bean

class TemporaryStudentEntity {
    var studentType = 0
    var id: String = ""
    var name: String = ""
}
