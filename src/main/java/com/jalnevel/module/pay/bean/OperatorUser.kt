package com.jalnevel.module.pay.bean

/**
 *  description : 操作人员信息
 */
data class OperatorUser(
    val avatar: String,
    val id: String,
    val identity: String,
    val mobilePhone: String,
    val nickName: String,
    val realName: String,
    val sex: Int
)
