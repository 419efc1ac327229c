/*
 * Holds the data for posting a comment; all six fields are required non-null Strings, stars
 * included.
 */
package com.jalnevel.module.home.bean

data class PostCommentBody(val content: String,
                           val parentId: String,
                           val replyUserId: String,
                           val stars: String,
                           val topicId: String,
                           val topicType: String)
