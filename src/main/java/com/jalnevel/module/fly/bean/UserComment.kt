package com.jalnevel.module.fly.bean

/**
 * 用户评论
 */
data class UserComment(
    val approve: Int,
    val approveId: String,
    val avatar: String,
    val comNum: Int,
    val content: String,
    val createBy: String,
    val createTime: Long,
    val disapprove: Int,
    val id: String,
    val nickName: String,
    val parentId: String,
    val replyUserId: String,
    val stars: Int,
    val topicId: String,
    val topicType: String,
    val updateBy: String,
    val updateTime: Long,
    val userId: String,
    val userName: String
)
