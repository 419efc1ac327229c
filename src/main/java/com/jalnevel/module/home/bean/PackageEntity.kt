/*
 * Immutable value record for one priced package option, with its price held in fen and plain
 * integer codes for the business type, the status and the single-lesson flag.
 */
package com.jalnevel.module.home.bean

data class PackageEntity(
    val coverUrl: String,                    //规格封面
    val id: String,                          //规格id
    val name: String,                        //规格名
    val price: Int,                  //规格价格，单位：分
    val remark: String,                      //备注
    val businessType: Int,                   // 业务类型：0、经销业务类型；1、工作室业务类型
    val businessName: String,                //businessName
    val status: Int,
    val isGroup: Int                         //0，单课 1:整免
)
