/*
 * Immutable data holder for one license package's quantities, usage, type and timing, with
 * generated value equality and copy.
 */
package com.jalnevel.module.home.bean

data class PackageStatisticsEntity(
    val endTime: Long,
    val intervalDays: Int,
    val licenseId: Any,
    val licenseName: String,
    val name: String,
    val permanent: Int,
    val productId: String,
    val productUsage: Int,
    val quantity: Int,
    val type: Int,
    val usedQuantity: Int
)
