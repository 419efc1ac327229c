/*
 * Selectable list entry with id and name; selected marks the chosen entry.
 */
package com.jalnevel.module.pay.bean

class ChannelBean {
    var id = ""
    var name = ""
    var selected = false
}
