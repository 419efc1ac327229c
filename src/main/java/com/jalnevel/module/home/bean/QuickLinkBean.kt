/*
 * Quick link data; name is the only optional field and defaults to null.
 */
package com.jalnevel.module.home.bean

data class QuickLinkBean(
    val courseCategoryId: String,
    val id: String,
    val name: String ?= null,
    val pic: String
)
