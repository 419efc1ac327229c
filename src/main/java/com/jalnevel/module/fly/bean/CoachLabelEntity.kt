/*
 * Holds one coach label record with its usage count and audit fields.
 */
package com.jalnevel.module.fly.bean

data class CoachLabelEntity(
    var count: Int,
    var createBy: String,
    var createTime: Long,
    var id: String,
    var name: String,
    var updateBy: String,
    var updateTime: Long
)
