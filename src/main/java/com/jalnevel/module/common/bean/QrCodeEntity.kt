/*
 * Generic payload with type, serial, grade, typed data and expiry; none assignable by callers.
 */
package com.jalnevel.module.common.bean

class QrCodeEntity<T> {
    val type: Int = -1
    val uavSn: String = ""
    val gradeId:String = ""
    var data:T? = null
        private set
    /** 失效时间 */
    var expirationTime:Long = 0L
        private set
}
