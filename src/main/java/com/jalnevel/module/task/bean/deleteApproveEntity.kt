/*
 * Gson-mapped pair of an id and a topic type, both kept as strings.
 */
package com.jalnevel.module.task.bean

import com.google.gson.annotations.SerializedName

data class deleteApproveEntity(
        @SerializedName("id") val id: String,
        @SerializedName("topicType") val topicType: String
)
