/*
 * Holds one notice. contentType picks which content field is used, and six fields have no default
 * and must be supplied.
 */
package com.jalnevel.module.common.bean

data class AviationNoticeBean(
    val contentFile: String? = null,
    val contentText: String? = null,
    val richTextContentText: String? = null,
    val contentType: Int,// 内容类型 0-链接  1-文本  2-富文本  3-语音 4-图片
    val contentUrl: String? = null,
    val headPic: String,
    val createTime: Long,
    var popUpBox: Int,
    val id: String,
    val name: String? = null,
    val top: Int,
)
