/*
 * Holds a title and a mutable list of child nodes as one expandable parent row for a node-based
 * list adapter.
 */
package com.jalnevel.module.task.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class FirstNode(override var childNode: MutableList<BaseNode>, val title: String) : BaseExpandNode() {

    init {
        this.childNode = childNode
        // Nodes start collapsed
        isExpanded = false
    }
}
