/*
 * Carries one error report: level, code, id, message and suggested solution.
 */
package com.jalnevel.module.fly.bean

data class Error(
    val errLevel: String,
    val errorCode: String,
    val errorId: Int,
    val errorMsg: String,
    val solution: String
)
