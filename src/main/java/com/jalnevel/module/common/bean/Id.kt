/*
 * Pairs a date string with a Long timestamp as an immutable value.
 */
package com.jalnevel.module.common.bean

data class Id(
    val date: String,
    val timestamp: Long
)
