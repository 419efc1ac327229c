package com.jalnevel.module.task.bean

/**
 * Only the string fields default to null; pass, redoTask, status and both times must always be
 * given.
 */
data class TaskRecord(
    val correctTime: Long,//批改任务时间
    val gradeId: String? = null,//评分项id
    val id: String? = null,//评级id
    val pass: Int,//是否及格：0--不及格；1--及格
    val redoTask: Int,//是否重做：0--不重做；1--重做
    val score: String? = null,//分数
    val status: Int,//提交的试卷是否正确
    val studentHeadPic: String? = null,//学生头像
    val studentId: String? = null,//学生id
    val studentName: String? = null,//学生名字
    val submitTime: Long,//提交任务时间
    val taskId: String? = null,//任务id
    val userId: String? = null,//学生/用户id
)
