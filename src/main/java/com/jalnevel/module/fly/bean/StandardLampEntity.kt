package com.jalnevel.module.fly.bean

/**
 * 科目指标
 */
data class StandardLampEntity(
    val classification: String,
    val sort: Int,
    val standardItemVos: List<StandardItemVo>
)
