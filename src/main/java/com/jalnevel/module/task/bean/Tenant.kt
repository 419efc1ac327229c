/*
 * Holds one tenant entry; isCheck alone is writable, and changing it also changes data-class
 * equality.
 */
package com.jalnevel.module.task.bean

data class Tenant(
    val id: String,
    val name: String? = null,
    val userId: String,
    var isCheck: Boolean)
