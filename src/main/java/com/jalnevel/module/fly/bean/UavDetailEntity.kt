/*
 * Holds the nested detail record for one drone device as mutable data classes, grouping identity,
 * bound users, network card data, platform tenants, position and status; only Sta derives a value.
 */
package com.jalnevel.module.fly.bean

data class UavDetailEntity(
    var base: Base,
    var bind: List<Bind>,
    var net: Net,
    var platform: List<Platform>,
    var position: Position,
    var sta: Sta
) {
    data class Base(
        var activationTime: String?,
        var deviceType: Int,
        var firmwareVersion: String?,
        var guaranteeTime: Int,
        var hardwareVersion: String?,
        var model: String?,
        var name: String,
        var sn: String,
        var typeName: String?,
        var uavEnablingTime: String?
    )

    data class Bind(
        var mobilePhone: String,
        var name: String,
        var role: String,
        var tenantName: String
    )

    /**
     * All Net fields are nullable strings, flow amounts included, so numeric use needs parsing and
     * null handling.
     */
    data class Net(
        var expiredTime: String?,
        var iccid: String?,
        var operator: String?,
        var residualFlow: String?,
        var totalFlow: String?
    )

    /**
     * Elements are typed Any, so readers must cast them.
     */
    data class Platform(
        var tenantName: List<Any>
    )

    /**
     * Every field is Int, so coordinates carry whole numbers only.
     */
    data class Position(
        var altitude: Int,
        var latitude: Int,
        var longitude: Int,
        var orientation: String,
        var range: Int,
        var star: Int
    )

    /**
     * Only netWork is non-null, so isOnline always yields a Boolean.
     */
    data class Sta(
        var flyCount: Int?,
        var flyTime: Long?,
        var netWork: Int
    ) {
        // A netWork value of 0 marks the device as online
        val isOnline get() = netWork == 0
    }
}
