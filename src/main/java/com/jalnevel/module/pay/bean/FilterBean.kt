package com.jalnevel.module.pay.bean

/**
 * One filter chip: key names the filter it clears, name is the text shown.
 */
data class FilterBean(val key: String, val name: String?)
