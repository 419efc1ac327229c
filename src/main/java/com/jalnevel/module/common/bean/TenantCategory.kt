package com.jalnevel.module.common.bean

/** The category of a school's course. */
data class TenantCategory(val id: String? = null, val name: String? = null)
