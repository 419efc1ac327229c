/*
 * Top-level expandable node that holds a title and its child nodes and is created in the expanded
 * state.
 */
package com.jalnevel.module.home.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class FirstNode(
    override var childNode: MutableList<BaseNode>,
    val title: String,

    ) : BaseExpandNode() {



    init {
        this.childNode = this.childNode
        isExpanded = true
    }


}
