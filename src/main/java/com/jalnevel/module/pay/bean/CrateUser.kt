/*
 * An immutable user profile record with value equality and copy support.
 */
package com.jalnevel.module.pay.bean

data class CrateUser(val avatar: String, val id: String, val identity: String, val mobilePhone: String, val nickName: String, val realName: String, val sex: Int)
