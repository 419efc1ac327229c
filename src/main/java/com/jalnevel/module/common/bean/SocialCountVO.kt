package com.jalnevel.module.common.bean

/** Unread likes and comments on the user's posts. */
class SocialCountVO {
    var approveCount: Int = 0
    var commentCount: Int = 0
}
