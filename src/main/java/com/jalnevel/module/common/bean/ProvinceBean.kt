/*
 * Province entry with code, nested city and area maps, and a selection flag.
 */
package com.jalnevel.module.common.bean

class ProvinceBean {

    /**
     * 名字
     */
    var name: String? = null

    /**
     * 编码
     */
    var code: String? = null
    var cityList: Map<String, List<CityBean2>>? = null
    var areaList: Map<String, List<String>>? = null

    /**
     * 当前对象是否被选中
     */
    var isSelect = false
    var select: Boolean
        get() = isSelect
        /**
         * Renamed because isSelect already produces a Java setter named setSelect.
         */
        @JvmName("setSelectAlias") set(value) {
            isSelect = value
        }

}
