/*
 * Records one package application: its user, combo, creation time, platform, status and approval
 * details.
 */
package com.jalnevel.module.home.bean

/**
 * Approval personnel, approval time and remaining quantity are typed Any, so readers must cast
 * them, and only comboVo is nullable.
 */
data class PackageApplyRecordEntity(val approvalPersonnel: Any,
                                    val approvalRemarks: String,
                                    val approvalTime: Any,
                                    val comboId: String,
                                    val comboVo: ComboVo?,
                                    val createTime: Long,
                                    val id: String,
                                    val platform: Int,
                                    val remainingQuantity: Any,
                                    val status: Int,
                                    val userId: String)
