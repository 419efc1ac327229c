package com.jalnevel.module.home.adapter

/**
 * 招生名单
 */
data class EnrollmentLeadEntity(
    var address: String? = null, // 地址
    val avatar: String? = null, // 头像
    val createTime: Long = 0, // 时间戳格式
    var currentTenant: Boolean? = null, // 是否是当前机构
    val id: String? = null,
    var mobilePhone: String? = null, // 电话
    val sourceType: Int = 0, // 推广途径来源0：手动新增孩子1：官网缴费 2：官网试单
    var status: Int = 0,
    val tenantId: String? = null, // 机构ID
    val tenantName: String? = null, // 机构名称
    val type: Int = 0, // 试上状态0=公益课试上，1=正式课试上 2=未试上
    val userId: String? = null, // 学生ID
    var userName: String? = null // 姓名
)
