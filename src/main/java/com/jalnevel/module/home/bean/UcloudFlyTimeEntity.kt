/*
 * Holds flight durations by category; each category defaults to zero while total starts null.
 */
package com.jalnevel.module.home.bean

/**
 * 有效飞行统计时长
 */
class UcloudFlyTimeEntity {

    /**
     * Can be set only inside this class.
     */
    var total: Long? = null
        private set
    /**
     * 单机飞行里程
     */
    val singleFly: Long? = 0
    /**
     * 教员指导飞行
     */
    val teacherFly: Long? = 0
    /**
     * 驾驶员陪飞飞行里程
     */
    val coachFly: Long? = 0
    /**
     * 扫描飞行里程
     */
    val scanFly: Long? = 0

}
