/*
 * Holds one subject's codes, custom field IDs and name; only type is required.
 */
package com.jalnevel.module.common.bean

data class SubjectInfo(
        val code: String?=null,//学科编码
        val fieldCode: String?=null,//自定义类编码(学科类编码)
        val fieldSecondCode: String?=null,//子类编码
        val fieldTypeId: String?=null,//自定义类型ID
        val id: String?=null,//自定义字段ID
        val name: String?=null,//子类名称
        val type: Int

)
