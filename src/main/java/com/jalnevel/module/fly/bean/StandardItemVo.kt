package com.jalnevel.module.fly.bean

//飞行考核指标 standard_item_vo
data class StandardItemVo(val classification: String,val code: String,val description: String,val hidden: Int,val highlight: Int,val id: String,val itemSort: Int,val name: String,val rule: String,val unit: String,val value: Double)
