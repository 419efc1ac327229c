/*
 * Holds one coach's details, every field nullable, including their list of Arrangement entries.
 */
package com.jalnevel.module.home.bean

data class Coache(
    val arrangements: List<Arrangement>?,
    val avatar: String?,
    val avgUserStars: Float?,
    val id: String?,
    val mobilePhone: String?,
    val realName: String?
)
