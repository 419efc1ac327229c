/*
 * Immutable holder whose fields all default to null, so callers pass only the named arguments they
 * need.
 */
package com.jalnevel.module.post.bean

data class PostCommentBodyV2
    (
    val content: String? = null,
    val parentId: String? = null,
    val replyUserId: String? = null,
    val stars: String? = null,
    val topicId: String? = null,
    val topicType: String? = null,
    val firstCommentId: String? = null
)
