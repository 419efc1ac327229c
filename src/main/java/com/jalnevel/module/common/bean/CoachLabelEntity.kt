package com.jalnevel.module.common.bean

/**
 * All properties are mutable and non-null, with no defaults.
 */
data class CoachLabelEntity(
        var count: Int,
        var createBy: String,
        var createTime: Int,
        var id: String,
        var name: String,
        var updateBy: String,
        var updateTime: Int,
        var isSelect: Boolean
)
