package com.jalnevel.module.common.bean

/**
 * One answer in a submitted paper: choice questions fill answer, rich-text ones richTextAnswer (the
 * Slate JSON).
 */
class AnswerListBean {
    var answerId: String? = null
    var answer: String? = null
    var richTextAnswer: String? = null
}
