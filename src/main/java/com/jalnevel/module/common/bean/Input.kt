package com.jalnevel.module.common.bean

/**
 * One field of a personal file. type: 0 text, 1 single choice, 2 multiple choice (codes joined
 * by ","), 3 date (ms), 4 image url, 5 file url (with fileName). value holds the answer.
 */
data class Input(
    val code: String = "",
    val name: String = "",
    val type: Int = 0,
    var value: String = "",
    var fileName: String = "",
    val options: List<Option> = emptyList()
)
