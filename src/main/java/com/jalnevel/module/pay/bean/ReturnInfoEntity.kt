/*
 * Immutable return-address record whose data-class equality compares every field, including id and
 * userId.
 */
package com.jalnevel.module.pay.bean

data class ReturnInfoEntity(
    val addressName: String,
    val city: String,
    val detailedAddress: String,
    val district: String,
    val id: String,
    val isDefault: Int,
    val mobilePhone: String,
    val province: String,
    val recipientName: String,
    val streetAddress: String,
    val userId: String
)
