/*
 * Holds one tenant's purchased-course record as immutable values: identifiers, price and status
 * flags, course, used and remaining quantities, and create and update audit fields, with no logic
 * linking them.
 */
package com.jalnevel.module.common.bean

data class TenantPurchasedCourseResponse(
    val branchPrice: Int,
    val branchStatus: Int,
    val buyOut: Int,
    val courseId: String,
    val courseQuantity: Int,
    val createBy: String,
    val createTime: Long,
    val id: String,
    val isDelete: Int,
    val platform: Int,
    val recommendSort: Int,
    val recommendStatus: Int,
    val remainingQuantity: Int,
    val tenantId: String,
    val updateBy: String,
    val updateTime: Int,
    val usedQuantity: Int
)
