/*
 * Holds a cover's uid, type and url, all required non-null strings.
 */
package com.jalnevel.module.common.bean

data class CoverBean(
    val uid: String,
    val type: String,
    val url: String
)
