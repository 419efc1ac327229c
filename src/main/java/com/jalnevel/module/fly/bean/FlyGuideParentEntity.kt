/*
 * Groups child labels; id and name are read-only, labelList replaceable.
 */
package com.jalnevel.module.fly.bean

class FlyGuideParentEntity {
    val id = ""
    val name = ""
    var labelList = mutableListOf<FlyGuideChildEntity>()
}
