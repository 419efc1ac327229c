package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.CoachGradeBean
import com.jalnevel.module.common.bean.SubjectContentEntity

/**
 * <p>考试详情<p/>
 *
 */
data class CoachExamDetailsBean(
    /**
     * 考试结束时间
     */
    val endTime: Long,
    /**
     * 考试ID
     */
    val examId: String,
    /**
     * 科目列表
     */
    val gradeList: List<CoachGradeBean>,
    /**
     * 考试满分
     */
    val examScore: Float,
    /**
     * 及格分
     */
    val passScore: Float,
    /**
     * 考题总数
     */
    val itemCount: Int,
    /**
     * 随机出题数量
     */
    val itemAllCount: Int?,

    /**
     * 简介
     */
    val introduce: String? = null,

    /**
     * 考试时长
     */
    val examDuration: Long,
    /**
     * 科目ID
     */
    val subjectId: String,
    /**
     * 考试试卷
     */
    val examContent: String?,
    /**
     * 试卷类型
     */
    val paperType: Int,
    /**
     * 补考结束时间
     */
    val makeUpEndTime: Long,
    /**
     * 是否允许补考
     */
    val makeUpExam: Int,
    /**
     * 补考开始时间
     */
    val makeUpStartTime: Long,
    /**
     * 考试名称
     */
    val name: String,
    /**
     * 考试开始时间
     */
    val startTime: Long,
    /**
     * 考试状态
     */
    val status: Int,
    /**
     * 可补考次数
     */
    val makeUpRecord: Int,
    /**
     * 考试类型
     */
    val type: Int,

    /**
     * json试卷内容
     */
    val content: SubjectContentEntity? = null,

    /**
     * 是否需要授权租约
     */
    var licenseAuth: Int = 0,
    /**
     * 是否永久有效
     */

    var permanent: Int = 0
)
