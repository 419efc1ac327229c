/*
 * Pairs a name with an area level, and the constructor overwrites the M_PROVINCE default.
 */
package com.jalnevel.module.common.bean

class AddressV2 {

    var name: String

    //0:province,1:city,2:area
    var areaType = M_PROVINCE

    constructor(name: String, areaType: Int) {
        this.name = name
        this.areaType = areaType
    }

}
