package com.jalnevel.module.common.bean

/**
 * A comment (review) on a course, coach or school; stars 0-5. finishChapterNum and finishItemNum
 * tell how far the reviewer had studied.
 */
class CommentEntity {
    var id: String? = null
    var avatar: String? = null
    var userName: String? = null
    var nickName: String? = null
    var studentName: String? = null
    var content: String? = null
    var commentContent: CommentContent? = null
    var stars: Float = 0f
    var createTime: Long = 0
    var ipLocation: String? = null
    var finishChapterNum: Int = 0
    var finishItemNum: Int = 0
}
