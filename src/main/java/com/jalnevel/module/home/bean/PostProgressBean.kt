/*
 * Holds a progress record whose fields all default to null, so an instance can be built from any
 * subset of values.
 */
package com.jalnevel.module.home.bean

data class PostProgressBean(val acceptor: String? = null,
                            val applyTime: Long? = null,
                            val businessId: String? = null,
                            val businessName: String? = null,
                            val companyCode: String? = null,
                            val companyName: String? = null,
                            val contentId: String? = null,
                            val createBy: String? = null,
                            val createTime: Long? = null,
                            val eventRecordVos: List<EventRecordVo>? = null,
                            val gradeId: String? = null,
                            val id: String? = null,
                            val isDelete: Int? = null,
                            val proposer: String? = null,
                            val reason: String? = null,
                            var status: Int? = null,
                            val tenantId: String? = null,
                            val tenantName: String? = null,
                            val type: Int? = null,
                            val updateBy: String? = null,
                            var updateTime: Long? = null)
