/*
 * A mutable menu entry with a name, an optional img Int, a message count starting at zero and a
 * sync flag.
 */
package com.jalnevel.module.home.bean

class MenuItem {
    var name: String? = null
    var img: Int? = null
    var msgNum: Int = 0
    var syncUc: Boolean = false
}
