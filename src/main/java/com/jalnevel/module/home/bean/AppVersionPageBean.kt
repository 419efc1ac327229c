/*
 * Carries an app version record: createTime, forceUpdate, updateAble and versionCode are required,
 * and every text field defaults to null.
 */
package com.jalnevel.module.home.bean

data class AppVersionPageBean(
    val apkUrl: String? = null,
    val appName: String? = null,
    val createTime: Long,
    val description: String? = null,
    val forceUpdate: Int,
    val id: String? = null,
    val updateAble: Boolean,
    val versionCode: Int,
    val versionName: String? = null
)
