/*
 * Collects update entries for one serial number plus a progress-display flag.
 */
package com.jalnevel.module.fly.bean

data class FirmwareUEntity(
    val sn: String = "",
    val updateInfos: MutableList<UpdateInfo> = mutableListOf(),
    var showProgress: Boolean = false, // 局部刷新展示进度条
)
