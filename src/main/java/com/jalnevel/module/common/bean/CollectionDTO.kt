package com.jalnevel.module.common.bean

/** Body of a collect (favourite) on a post. */
class CollectionDTO {
    var avatar: String? = ""
    var commentId: String? = ""
    var nickName: String? = ""
    var topicId: String? = ""
    var topicType: String? = ""
    var userId: String? = ""
}
