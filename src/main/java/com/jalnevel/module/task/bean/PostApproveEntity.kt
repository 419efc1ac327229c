/*
 * Bundles comment and topic identifiers; Gson reads and writes each field under its annotated key
 * name.
 */
package com.jalnevel.module.task.bean

import com.google.gson.annotations.SerializedName

data class PostApproveEntity(
        @SerializedName("commentId")
        val commentId: String,
        @SerializedName("topicId")
        val topicId: String,
        @SerializedName("topicType")
        val topicType: String
)
