package com.jalnevel.module.common.bean

/**
 * 飞行记录
 */
data class PracticeRecordBean(
    /** 业务类型 */
    val businessType: Int,

    /** 主理人userId */
    val coachId: String? = null,

    /** 主理人Name */
    val coachName: String? = null,

    val fieldCode: String? = null,
    val fieldId: String? = null,

    /**
     * 二级分类名称
     */
    val fieldName: String? = null,

    /** 科目二级类型id */
    val fieldSecondCode: String? = null,

    val flyContentSourceType: Int,

    val flyContentType: Int,

    /** 飞行时长 */
    val flyDuration: Long,

    /**  飞行结束时间 */
    val flyEndTime: Long,

    /**  飞行开始时间 */
    val flyStartTime: Long,
    val id: String? = null,
    val pass: Int,

    /** 分数 */
    val score: Int,

    val trackId: String? = null,

    /** 无人机系列 */
    val uavSerial: String? = null,

    /** 无人机科目类型编码 */
    val uavSubjectCode: String? = null,

    /** 无人机科目类型名称 */
    val uavSubjectName: String? = null
)
