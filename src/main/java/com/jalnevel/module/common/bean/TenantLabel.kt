/*
 * Pairs a label uid with a name, used by TenantDetailBean's labelList.
 */
package com.jalnevel.module.common.bean

data class TenantLabel (
    val uid:String,
    val name:String
)
