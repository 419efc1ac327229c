package com.jalnevel.module.common.bean

/** One choice of a filter tab; id is sent with the pick, check marks the chosen one. */
class SelectOptionChildEntity(val id: String? = null, val name: String, checked: Boolean = false) {
    var check: Boolean = checked
}
