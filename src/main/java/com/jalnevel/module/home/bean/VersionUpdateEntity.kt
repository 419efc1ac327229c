package com.jalnevel.module.home.bean

/**
 * 版本更新信息；forceUpdate 为 1 时强制更新。
 */
data class VersionUpdateEntity(
    val apkUrl: String? = null,
    val description: String? = null,
    val forceUpdate: Int = 0,
    val updateAble: Boolean = false,
    val versionName: String? = null
)
