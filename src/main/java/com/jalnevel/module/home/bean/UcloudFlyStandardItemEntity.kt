package com.jalnevel.module.home.bean

/**
 * 每行标准数据
 */
data class UcloudFlyStandardItemEntity(
    /**
     * 标题， 如：多旋翼驾驶证
     */
    val name: String,
    /**
     * 教员时长
     */
    val teacherTime: String,
    /**
     * 单机时长
     */
    val singleTime: String,
    /**
     * 总时长
     */
    val totalTime: String,
)
