/*
 * Pairs a description text with a file URL as an immutable value.
 */
package com.jalnevel.module.common.bean

data class Filed(
    val describe: String,
    val fileUrl: String
)
