/*
 * Holds one JSON record that Gson fills through the @SerializedName keys, with questionAnswerVo
 * parsed as a nested TaskBean. Only approveNum and approveId are var, so those two can be updated
 * in place after parsing.
 */
package com.jalnevel.module.task.bean

import com.google.gson.annotations.SerializedName
import com.jalnevel.module.common.bean.TaskBean

/**
 * Gson may build this without calling the constructor, so a missing key can leave a non-null
 * property such as id null, and the untyped Any? fields take whatever JSON shape arrives.
 */
data class TaskShareDetailEntity(
	@SerializedName("answerHeadPic")
	val answerHeadPic: Any?,
	@SerializedName("answerUserName")
	val answerUserName: String,
	@SerializedName("approveNum")
	var approveNum: Int,
	@SerializedName("commentNum")
	val commentNum: Int,
	@SerializedName("createBy")
	val createBy: Any?,
	@SerializedName("createTime")
	val createTime: Any?,
	@SerializedName("createTimeLabel")
	val createTimeLabel: Any?,
	@SerializedName("id")
	val id: String,
	@SerializedName("questionAnswerVo")
	val questionAnswerVo: TaskBean,
	@SerializedName("shareHeadPic")
	val shareHeadPic: Any?,
	@SerializedName("shareTime")
	val shareTime: Long,
	@SerializedName("shareUserId")
	val shareUserId: String,
	@SerializedName("shareUserName")
	val shareUserName: String,
	@SerializedName("taskAnswerId")
	val taskAnswerId: String,
	@SerializedName("tenantId")
	val tenantId: String,
	@SerializedName("tenantName")
	val tenantName: String,
	@SerializedName("updateBy")
	val updateBy: Any?,
	@SerializedName("updateTime")
	val updateTime: Any?,
	@SerializedName("approveId")
	var approveId: String?
)
