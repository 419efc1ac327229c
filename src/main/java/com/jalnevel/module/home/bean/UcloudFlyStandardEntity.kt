/*
 * Holds a license name with its mutable, initially empty list of standard rows.
 */
package com.jalnevel.module.home.bean

/**
 * 标准数据
 */
class UcloudFlyStandardEntity {

    val licenseName: String = ""

    val standardList: MutableList<UcloudFlyStandardItemEntity> = ArrayList()

}
