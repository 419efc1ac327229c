/*
 * Option with images, label and code fixed, and only value reassignable.
 */
package com.jalnevel.module.common.bean

data class Option(
    val images: List<Any>,
    val label: String,
    var value: String,
    val code:String,
)
