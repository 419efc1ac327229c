/*
 * Holds a comment's content, parent, reply user, stars and topic fields for Gson.
 */
package com.jalnevel.module.task.bean

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null Strings, so even stars is sent as text.
 */
data class PostCommentBody(
        @SerializedName("content")
        val content: String,
        @SerializedName("parentId")
        val parentId: String,
        @SerializedName("replyUserId")
        val replyUserId: String,
        @SerializedName("stars")
        val stars: String,
        @SerializedName("topicId")
        val topicId: String,
        @SerializedName("topicType")
        val topicType: String
)
