/*
 * Expandable tree node with a title; it reuses the given child list, cast to mutable, and starts
 * collapsed.
 */
package com.jalnevel.module.task.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class SecondNode(childNode: List<BaseNode>, val title: String) : BaseExpandNode() {

    override var childNode : MutableList<BaseNode> = childNode as MutableList<BaseNode>

    init {
        this.childNode = this.childNode
        isExpanded = false
    }
}
