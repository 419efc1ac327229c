/*
 * Plain data holder for one enterprise home configuration record.
 */
package com.jalnevel.module.home.bean

data class EnterpriseHomeConfig(
    val code: Int,
    val createTime: Long,
    val id: String,
    val name: String,
    val status: Int
)
