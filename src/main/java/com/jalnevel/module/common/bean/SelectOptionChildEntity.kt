package com.jalnevel.module.common.bean

/** One choice of a filter tab; id is sent with the pick, check marks the chosen one. */
class SelectOptionChildEntity(val id: String?, val name: String) {
    var check: Boolean = false
}
