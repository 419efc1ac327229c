package com.jalnevel.module.home.bean

// 审核历史列表 bean
data class CompanyAuditHistoryBean(
	val applyId:String? = null,  // 申请记录id
	val companyName:String? = null,  // 公司名称
	val createdTime:Long? = null,// 申请时间
	val reason:String? = null,// 失败原因
	val status: Int? = null, // 审核状态
)
