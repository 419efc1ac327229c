/*
 * Holds one option's text and two boolean flags, both initially false.
 */
package com.jalnevel.module.task.bean

class ChooseListBean {
    var content: String = ""
    var isCorrect = false
    var isAnswer = false

}
