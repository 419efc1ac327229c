package com.jalnevel.module.task.bean

/**
 * 切换绑定设备信息
 * @param ignoreChannel 是否忽略切换设备后频道为空,true--忽略,false--不忽略
 * @param msg 切换异常需要将错误信息传到入口重新切换
 * @param targetTenant 切换目标飞机租户额
 * @param targetUserId 切换目标飞机用户id
 * @param type 切换设备类型 0--飞机 1--电池
 * @param uavSerial 切换目标飞机UAV序列号
 */
data class SwitchBindDeviceBean (
    val ignoreChannel : Boolean,
    val msg : String?,
    val targetTenant : String?,
    val targetUserId : String?,
    val type : Int,
    val uavSerial : String?,
    val uavType : Int
)
