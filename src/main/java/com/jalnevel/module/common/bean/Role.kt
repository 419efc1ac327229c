/*
 * Holds one role record with its flags, creation time and child entries.
 */
package com.jalnevel.module.common.bean

/**
 * Every property is non-null, and children holds Children entries rather than nested Role values.
 */
data class Role(
    val checked: Boolean,
    val children: List<Children>,
    val code: String,
    val createTime: Long,
    val createTimeLabel: String,
    val desc: String,
    val disabled: Boolean,
    val enabled: Boolean,
    val father: Boolean,
    val id: String,
    val microService: String,
    val name: String,
    val nodeNumber: String,
    val parentId: String,
    val seq: String,
    val sysRole: Boolean
)
