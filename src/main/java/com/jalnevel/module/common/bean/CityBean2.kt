/*
 * Holds a city's name, a selection flag with an alias, and optional per-key area lists.
 */
package com.jalnevel.module.common.bean

class CityBean2 {
    var name: String? = null
    var isSelect: Boolean = false
    var select: Boolean
        get() = isSelect
        @JvmName("setSelectAlias") set(value) {
            isSelect = value
        }
    var areaList: Map<String,List<String>>? = null
}
