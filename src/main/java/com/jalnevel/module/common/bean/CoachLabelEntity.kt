/*
 * Holds a label with its count, audit fields and a selection flag, all mutable.
 */
package com.jalnevel.module.common.bean

data class CoachLabelEntity(
        var count: Int,
        var createBy: String,
        var createTime: Long,
        var id: String,
        var name: String,
        var updateBy: String,
        var updateTime: Long,
        var isSelect: Boolean
)
