/*
 * Generic mutable event made of an Int code, an optional payload t and a message.
 */
package com.jalnevel.module.common.bean

data class IMessageEvent<T>(
    var code: Int = 0,

    var t: T? = null,

    var msg: String = ""
)
