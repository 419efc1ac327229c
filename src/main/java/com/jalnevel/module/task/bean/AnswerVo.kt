package com.jalnevel.module.task.bean

import com.jalnevel.module.lib_base.bean.FileTypeBean

//任务答案
data class AnswerVo(
    var answer: String,//答案内容
    var correctComment: String?,//老师批注
    var attachmentJson: String?,
    var answerImgs: List<FileTypeBean>? = null,
    var introduction: String,//提示
    var description: String,//解析
    var evaluationContent: String,//评语
    var subjectName: String,//题目内容
    val id: String,//答案id
    val taskAnswerId: String,//任务答案Id
    val taskId: String,
    var taskScore: Float,//得分
    val giveScore: Float,//题目给定分数
    val subject: SubjectBean//题目信息
)
