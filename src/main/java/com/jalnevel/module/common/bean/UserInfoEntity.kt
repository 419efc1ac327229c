/*
 * Mutable holder for a user's identity, phone number, real name and integer sex code.
 */
package com.jalnevel.module.common.bean

data class UserInfoEntity(
    var identity: String,
    var mobilePhone: String,
    var realName: String,
    var sex: Int,
)
