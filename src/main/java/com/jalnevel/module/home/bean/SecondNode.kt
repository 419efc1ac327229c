/*
 * An expandable tree node that carries a caller-supplied mutable child list plus display and price
 * fields.
 */
package com.jalnevel.module.home.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class SecondNode(override var childNode: MutableList<BaseNode>, val title:String, val desc:String,val count:Int,val price:Float,val type:Int, val id:String,val coverUrl:String) : BaseExpandNode() {
    /**
     * Every instance starts expanded, so its childNode list begins visible in the tree.
     */
    init {
        isExpanded = true
    }
}
