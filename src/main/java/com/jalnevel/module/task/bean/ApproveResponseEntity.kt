package com.jalnevel.module.task.bean

import com.google.gson.annotations.SerializedName

/**
 * <p>审核返回对象<p/>
 */
data class ApproveResponseEntity(@SerializedName("approveNum") val approveNum: Int,
                                 @SerializedName("id") val id: String)
