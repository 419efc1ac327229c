package com.jalnevel.module.home.bean

/**
 * 每行记录数据
 */
class UcloudFlyRecordItemEntity {

    /**
     * 0 单机飞行时长
     * 1 教员指导飞行时长
     * 2 驾驶员陪飞飞行时长
     * 3 扫描飞行时长
     */
    var type: Int = 0

        /**
         * type, total and valid can only be changed inside this class; others just read them.
         */
        private set

    /**
     * 总时长
     */
    var total: Long = 0

        private set

    /**
     * 有效时长
     */
    var valid: Long = 0

        private set

}
