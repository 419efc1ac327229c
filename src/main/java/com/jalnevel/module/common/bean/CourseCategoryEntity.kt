/*
 * A course category node that nests subcategories of the same type and serves as a picker item.
 */
package com.jalnevel.module.common.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * 课程类目
 */
class CourseCategoryEntity:IPickerViewData {
    var checked: Boolean = false
    var children: List<CourseCategoryEntity> = mutableListOf()
    var createBy: String = ""
    var createTime: Long = 0
    var enabled: Boolean = false
    var father: Boolean = false
    var id: String = ""
    var name: String = ""
    var nodeNumber: String = ""
    var parentId: String = ""
    var seq: Int = 0
    /**
     * The picker shows the category name as each item's label.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
