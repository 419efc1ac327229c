/*
 * Holds registration counts split into private, public and total; each may be null.
 */
package com.jalnevel.module.home.bean

data class UserRegistration(
    val privateCount: Int?=null,
    val publicCount: Int?=null,
    val totalCount: Int?=null
)
