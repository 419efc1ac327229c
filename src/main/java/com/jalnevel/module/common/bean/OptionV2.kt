/*
 * Option with image strings, a value, and an optional label or no-image text.
 */
package com.jalnevel.module.common.bean

data class OptionV2(
    val imgs: List<String>,
    val label: String? = null,
    val noImgsString: String? = null,
    val value: String
)
