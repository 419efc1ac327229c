/*
 * Holds one contact's details with its creator, tenant and update fields as read-only values.
 */
package com.jalnevel.module.home.bean

/**
 * As a data class, equals, hashCode and copy cover all twelve non-null properties.
 */
data class Contact(
    val createBy: String,
    val createByName: String,
    val createTime: Int,
    val id: String,
    val isDelete: Int,
    val jobTitle: String,
    val mobilePhone: String,
    val name: String,
    val tenantId: String,
    val updateBy: String,
    val updateTime: Int,
    val weiChat: String
)
