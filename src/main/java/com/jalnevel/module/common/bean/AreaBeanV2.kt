package com.jalnevel.module.common.bean

/** A group of districts under an index letter in the address picker. */
class AreaBeanV2 {
    var name: String? = null
    var areaList: MutableList<AreaV2>? = null
}
