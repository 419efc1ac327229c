package com.jalnevel.module.lib_base.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * A province of the address picker data: its cities, each with its districts.
 */
class ProvinceJsonBean(var name: String = "", var cityList: List<CityBean> = listOf()) : IPickerViewData {

    override fun getPickerViewText(): String = name

    class CityBean(var name: String = "", var area: List<String> = listOf())
}
