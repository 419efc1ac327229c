/*
 * Holds one base station's position, connection, owner and SIM card details as mutable strings,
 * with a nested item that repeats most fields and nests one level further.
 */
package com.jalnevel.module.fly.bean

data class BaseStationEntity(
    var alt: String,
    var bindType: Int,
    var conn: String,
    var lat: String,
    var lng: String,
    var mobile: String,
    var name: String,
    var positioningAccuracy: String,
    var positioningType: String,
    var radius: String,
    var rtkId: String,
    var rtkbaseItem: RtkbaseItem,
    var simCardInfo: SimCardInfo,
    var startCount: String,
    var type: String,
    var userName: String,
    var version: String
) {
    /**
     * Inside this class, the types RtkbaseItem and SimCardInfo resolve to its own nested classes,
     * so the nesting ends at the empty class below.
     */
    data class RtkbaseItem(
        var alt: String,
        var bindType: Int,
        var conn: String,
        var lat: String,
        var lng: String,
        var mobile: String,
        var name: String,
        var positioningAccuracy: String,
        var positioningType: String,
        var radius: String,
        var rtkbaseItem: RtkbaseItem,
        var simCardInfo: SimCardInfo,
        var startCount: String,
        var type: String,
        var userName: String,
        var version: String
    ) {
        /**
         * Has no properties, so equality and copies carry no data here.
         */
        class RtkbaseItem

        /**
         * Same fields as the outer SimCardInfo but a separate type, so values cannot be swapped
         * between them without copying each field.
         */
        data class SimCardInfo(
            var expiredTime: String,
            var iccid: String,
            var operator: String,
            var residualFlow: String,
            var totalFlow: String
        )
    }

    data class SimCardInfo(
        var expiredTime: String,
        var iccid: String,
        var operator: String,
        var residualFlow: String,
        var totalFlow: String
    )
}
