/*
 * Holds rich text with link and picture fields, all nullable, so readers must handle missing
 * values.
 */
package com.jalnevel.module.common.bean

data class RichTextEntity(
    val content: String?,
    val id: String?,
    val linkId: String?,
    val linkType: Int?,
    val linkUrl: String?,
    val pic: String?,
    val platform: Int?,
    val richTextContent: String?
)
