/*
 * Holds one flight record: time text plus an optional item, read-only outside.
 */
package com.jalnevel.module.home.bean

/**
 * 单条飞行记录数据
 */
class UcloudFlyRecordEntity {

    val flyTime: String = ""

    var itemTime: UcloudFlyRecordItemEntity? = null
        private set

}
