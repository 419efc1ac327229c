/*
 * Pairs a field name and code with a mutable check flag.
 */
package com.jalnevel.module.fly.bean

data class MonitorFieldEntity(
    var fieldName:String = "",
    var check:Boolean = false,
    var fieldCode: String = "",
)
