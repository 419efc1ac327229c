/*
 * Holds one arrangement's date and its begin and end times as nullable Longs, plus an id.
 */
package com.jalnevel.module.home.bean

data class Arrangement(
    val arrangementDate: Long?,
    val beginTime: Long?,
    val endTime: Long?,
    val id: String?
)
