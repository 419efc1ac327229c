package com.jalnevel.module.common.bean

/**
 * 评论
 * @property id String
 * @property topicId String
 * @property approveId String
 * @property userId String
 * @property nickName String
 * @property replyUserId String
 * @property avatar String
 * @property createBy String
 * @property userName String
 * @property createTime Long
 * @property updateBy String
 * @property updateTime Long
 * @property topicType String
 * @property content String
 * @property stars Int
 * @property comNum Int
 * @property approve Int
 * @property disapprove Int
 * @property parentId String
 * @constructor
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
