/*
 * Holds one tree node's flags, name, numbering, order and parent id, with untyped nested children.
 */
package com.jalnevel.module.common.bean

data class Children(
        val checked: Boolean,
        val children: List<Any>,
        val enabled: Boolean,
        val father: Boolean,
        val id: String,
        val name: String,
        val nodeNumber: String,
        val parentId: String,
        val seq: String
)
