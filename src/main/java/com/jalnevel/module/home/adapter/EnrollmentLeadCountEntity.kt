/*
 * Immutable data holder that pairs an id with quantity, usedQuantity, status and timeDate.
 */
package com.jalnevel.module.home.adapter

data class EnrollmentLeadCountEntity(
    val id: String,
    val quantity: Int,
    val status: Int,
    val timeDate: Int,
    val usedQuantity: Int
)
