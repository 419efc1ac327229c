package com.jalnevel.module.task.bean

/**
 * Heartbeat of a repair-training device (TRAINING_HEART): name, address, LED and lock state
 * (1 = on / locked) and signal quality in dBm.
 */
data class HeartInfoBean(
    val deviceName: String? = null,
    val deviceIp: String? = null,
    val ledStatus: Int? = null,
    val lockScreen: Int? = null,
    val singnalQuality: Int = 0
)
