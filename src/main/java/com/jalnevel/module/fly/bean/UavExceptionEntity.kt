/*
 * One exception entry: count, level, message, number and time text.
 */
package com.jalnevel.module.fly.bean

data class UavExceptionEntity(
    var errorCount: Int,
    var errorLevel: String,
    var errorMsg: String,
    var errorNum: Int,
    var errorTime: String
)
