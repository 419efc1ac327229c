/*
 * Shows a two-level course tree. Parent items map to view type 1 and child items to type 2. The
 * constructor flag picks either the home-page providers or the regular providers for both levels,
 * so one adapter serves both screens.
 */
package com.jalnevel.module.course.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jalnevel.module.common.bean.CourseChildrenEntityItem
import com.jalnevel.module.common.bean.CourseParentEntityItem
import com.jalnevel.module.course.adapter.provider.CourseFirstProvider
import com.jalnevel.module.course.adapter.provider.CourseFirstProviderForHome
import com.jalnevel.module.course.adapter.provider.CourseSecondProvider
import com.jalnevel.module.course.adapter.provider.CourseSecondProviderForHome

class CourseNodeTreeAdapter(homePage: Boolean = false) : BaseNodeAdapter() {

    companion object {
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }

    /**
     * The first-level provider is registered, then the second-level one. BaseNodeAdapter matches
     * the types returned by getItemType against these providers' item types.
     */
    init {
        addNodeProvider(
            if (homePage)
                CourseFirstProviderForHome()
            else
                CourseFirstProvider()
        )
        addNodeProvider(
            if (homePage)
                CourseSecondProviderForHome()
            else
                CourseSecondProvider()
        )
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is CourseParentEntityItem -> {
                1
            }
            is CourseChildrenEntityItem -> {
                2
            }
            else -> -1
        }
    }
}
