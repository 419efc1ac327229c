/*
 * Holds class data whose properties have private setters, so code outside this class can only read
 * them; numeric properties start at zero and the rest at null.
 */
package com.jalnevel.module.task.bean

class ClassBean {
    var id: String? = null
        private set
    var introduction: String? = null
        private set
    var enrolledNum: Int = 0
        private set
    var location: String? = null
        private set
    var majorId: String? = null
        private set
    var majorName: String? = null
        private set
    var maxAppointmentNum: Int = 0
        private set
    var maxNum: Int = 0
        private set
    var name: String? = null
        private set
    var status: String? = null
        private set
    var statusLabel: String? = null
        private set
    var tenantId: String? = null
        private set
    var totalNum: Int = 0
        private set
    var tuition: Double = 0.0
        private set
    /**
     * These last three properties have public setters and start as false, false and 0.
     */
    var isClick = false
    var selectAll = false
    var selectNum = 0
}
