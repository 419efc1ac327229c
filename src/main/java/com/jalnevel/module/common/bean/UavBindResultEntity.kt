/*
 * Holds the result of a UAV binding check and is filled field by field after construction. network
 * starts at -1.
 */
package com.jalnevel.module.common.bean

class UavBindResultEntity() {
    /**
     * 是否已被绑定
     */
    var beBound = false
    var network: Int? = -1
    var serialNumber: String? = null
    var boundUserName: String? = null
    var boundUserId: String? = null
    var msg: String? = null
}
