/*
 * Holds one registration record with user, phone and tenant details. Every field is nullable with
 * a null default, so any subset can be passed and readers must handle nulls.
 */
package com.jalnevel.module.home.bean

data class RegistrationRecordBean(
    val address: String ?= null,
    val avatar: String ?= null,
    val createTime: Long ?= null,
    val currentTenant: Boolean ?= null,
    val id: String ?= null,
    val mobilePhone: String ?= null,
    val sourceType: Int ?= null,
    val status: Int ?= null,
    val tenantId: String ?= null,
    val tenantName: String ?= null,
    val type: Int ?= null,
    val userId: String ?= null,
    val userName: String ?= null
)
