/*
 * Only this class may set createTime; categoryLabelList holds grouped labels.
 */
package com.jalnevel.module.fly.bean

class FlyGuideDetailEntity {
    var createTime: Long = 0L
        private set
    val content = ""
    val categoryLabelList = mutableListOf<FlyGuideParentEntity>()
}
