/*
 * Carries one paper's summary record. Every field is read-only except isCheck, which can change on
 * an existing instance.
 */
package com.jalnevel.module.task.bean

/**
 * Only name may be omitted, and it defaults to null.
 */
data class PaperPageBean(
    val createBy: String,
    val createName: String,
    val createTime: Long,
    val id: String,
    val itemCount: Int,
    val name: String? = null,
    val paperCategoryId: String,
    val paperCategoryName: String,
    val paperCategoryRoute: String,
    val publicStatus: Int,
    val status: Int,
    val tenantId: String,
    val tenantName: String,
    val type: Int,
    var isCheck: Boolean
)
