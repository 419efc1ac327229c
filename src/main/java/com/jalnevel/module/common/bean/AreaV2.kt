package com.jalnevel.module.common.bean

/** A district in the address picker; select (read as isSelect) marks the chosen one. */
class AreaV2 {
    var name: String? = null
    var select: Boolean = false
    val isSelect: Boolean get() = select
}
