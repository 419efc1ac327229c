package com.jalnevel.module.common.bean

/**
 * These codes are the values of AddressV2.areaType.
 */
val M_PROVINCE = 0
val M_CITY = 1
val M_AREA = 2

/** A group of provinces under an index letter in the address picker. */
class AddressBean {
    var name: String? = null
    var addressList: MutableList<ProvinceBean>? = null
}
