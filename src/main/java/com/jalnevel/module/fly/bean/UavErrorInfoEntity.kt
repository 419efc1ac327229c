/*
 * Groups a CPU id with its errors, timestamp and version id.
 */
package com.jalnevel.module.fly.bean

data class UavErrorInfoEntity(
    val cpuId: String,
    val errors: List<Error>,
    val timestamp: Int,
    val versionId: Int
)
