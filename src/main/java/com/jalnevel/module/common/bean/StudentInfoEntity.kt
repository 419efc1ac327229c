package com.jalnevel.module.common.bean

/** The signed-in student's record; enableSingleFly 1 lets them fly alone. */
class StudentInfoEntity {
    var id: String? = null
    var userId: String? = null
    var realName: String? = null
    var enableSingleFly: Int = 0

    fun enableFlyAlone(): Boolean = enableSingleFly == 1
}
