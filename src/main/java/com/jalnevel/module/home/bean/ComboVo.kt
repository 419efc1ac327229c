package com.jalnevel.module.home.bean

/**
 * 套餐实体
 */
data class ComboVo(
    val clientType: Any,
    val content: String,
    val coverUrl: String,
    val createBy: String,
    val createByName: Any,
    val createTime: Long,
    val groupId: Any,
    val id: String,
    val isGroup: Int,
    val name: String,
    val offShelfTime: Any,
    val platform: Int,
    val price: Int,
    val recommendSort: Any,
    val recommendStatus: Int,
    val remark: String,
    val shelfTime: Long,
    val status: Int,
    val tenantId: String,
    val tenantName: String
)
