package com.jalnevel.module.common.bean

class CityBean2 {
    var name: String? = null
    /**
     * Starts as false, so a new city is unselected until this is set.
     */
    var isSelect: Boolean = false
    var areaList: Map<String,List<String>>? = null
}
