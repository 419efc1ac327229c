package com.jalnevel.module.task.bean

/**
 * DEVICE_ONLINE_STATE push: whether the device is online.
 */
data class OnlineStateBean(val online: Boolean? = null)
