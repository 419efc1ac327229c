package com.jalnevel.module.common.bean

/** Body of a like (approve) on a post or comment. */
class ApproveDTO {
    var avatar: String? = ""
    var commentId: String? = ""
    var nickName: String? = ""
    var topicId: String? = ""
    var topicType: String? = ""
    var userId: String? = ""
}
