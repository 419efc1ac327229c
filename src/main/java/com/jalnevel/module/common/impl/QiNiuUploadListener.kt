/*
 * Upload callback that reports a type, a progress value, an optional URL, a map key and a path,
 * and separately receives error messages.
 */
package com.jalnevel.module.common.impl

interface QiNiuUploadListener {
    /**
     * 进度
     */
    fun progress(
        type: Int,
        progress: Int,
        url: String?,
        mapKey: String,
        path: String
    )

    fun errorMsg(msg: String?)
}
