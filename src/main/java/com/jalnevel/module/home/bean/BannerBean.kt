/*
 * Holds one banner's data: only linkType is required and mutable, and every other field defaults
 * to null.
 */
package com.jalnevel.module.home.bean

data class BannerBean(
    val id: String? = null,
    val linkId: String? = null,
    var linkType: Int,
    val linkUrl: String? = null,
    val pic: String? = null,
    val content: String? = null,
    val richTextContent: String? = null
)
