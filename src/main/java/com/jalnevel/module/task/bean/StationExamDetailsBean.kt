package com.jalnevel.module.task.bean

import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.CoachGradeBean

/**
 *描述：考试详情
 */
data class StationExamDetailsBean(
    val allowMakeUpExam: Int, //是否允许补考
    val answerCountLimit: Int, //大题相同答案限制个数
    val antiCheatingMeasures: Int, //防作弊措施
    val authSubjectId: String, //科目二三、联考
    val coachList: List<ClassCoachEntity>, //参考教练（全部的）
    val createTime: Long, //创建时间
    val disorderlyOrder: Int, //是否乱序
    val endTime: Long, //结束时间
    val examCoach: Int, //是否指定参考教练
    val examContent: String, //说明内容
    val examDuration: Int, //考试时长(分钟)
    val examFee: Int, //考试当前费用
    val examPaperId: String, //指定试卷id（事先试卷）
    val examPay: Int, //缴费后参考
    val examScore: Int, //合格分数
    val examSign: Int, //考试报到 0:不需要 1:需要
    val examSignAddress: String, //签到地址
    val examSignLatitude: Int, //签到范围纬度
    val examSignLongitude: Int, //签到范围经度
    val examSignStartTime: Long, //考试签到开始时间
    val examTotalTime: Long, //总时长(排除切屏锁屏后的时长)
    val gradeList: List<CoachGradeBean>, //参考班级（全部的）
    val id: String,
    val introduce: String, //考试所属大纲内容
    val itemAllCount: Int, //总题目数
    val itemCount: Int, //考试指定题目数,0为没限制
    val joinMode: Int, //参考方式（品目/班级）
    val licenseAuth: Int, //报考驾照数
    val licenseId: String, //报考驾照id
    val makeUpEndTime: Long, //补考结束时间
    val makeUpExam: Int, //补考时限（分钟）
    val makeUpExamLimit: Int, //可补考次数
    val makeUpStartTime: Long, //补考开始时间
    val manualEvaluation: Int, //人工评卷 1是 0否
    val minimumSubmissionTime: Long, //最小提交答案时间
    val multipleChoiceCount: Int, //多选题题目数
    val name: String, //考试名称
    val paperType: Int, //考试类型 1规定 2临时
    val passScore: Int, //及格分数线
    val permanent: Int, //是否长期有效 1是 0否
    val questionScore: Int,
    //题目得分，除了填空之外的均分（不是填空的时候每一道单选题多选题得分一样）
    val randomType: Int, //随机类型 0未随机  1随机
    val releaseTime: Long, //发布时间
    val releaseType: Int, //发布方式
    val releaseUserId: String, //发布人id
    val scoreType: Int, //分数类型（填空、不是填空）
    val singleChoiceCount: Int, //单选题目数
    val startTime: Long, //开始时间
    val status: Int, //0:未发布 1:已发布 2:已作废
    val subjectCount: Int, //考试指定题目总数
    val subjectiveCount: Int, //主观题目数
    val switchingBlockingTimes: Long, //切屏锁屏次数
    val tenantId: String,
    val timeItemId: String,
    val type: Int, //考试类型
)
