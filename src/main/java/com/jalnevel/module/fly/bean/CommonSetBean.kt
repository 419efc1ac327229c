/*
 * Pairs display text with a selection flag that starts false.
 */
package com.jalnevel.module.fly.bean

data class CommonSetBean(
    var txt: String = "",
    var isSelect: Boolean = false
)
