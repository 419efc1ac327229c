package com.jalnevel.module.task.bean

import java.math.BigDecimal

/**
 * 用户详情
 */
data class RepairExamUserInfo(
    val coachName :String ,//教练员
    val studentIdCard:String? ,//学生资格证
    val studentName:String ,//学生名
    val firmwareVersion:String? ,//固件版本
    val snId:String? ,//设备号
    val answerCount :Int ,//答题数量
    val trainingNum :Int ,//练习数量
    val findNum :Int ,//排故数量
    val answerCountLimit:Int ,//答题数量上限
    val examEndTime :Long ,//答题结束时间
    val countDown :Long ,//倒计时
    val online:Boolean? ,//是否联网
    val troubleshootingStatus:Int ,//排故状态
    val status:Int ,//状态
    val pass:Int ,//是否通过
    val score :BigDecimal //分数
)
