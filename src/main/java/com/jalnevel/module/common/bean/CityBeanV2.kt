package com.jalnevel.module.common.bean

/** A group of cities under an index letter in the address picker. */
class CityBeanV2 {
    var name: String? = null
    var cityList: MutableList<CityBean2>? = null
}
