/*
 * Mutable holder whose name defaults to null and isCheck to false.
 */
package com.jalnevel.module.home.bean

data class HireFilterBean(var name: String? = null, var isCheck: Boolean = false)
