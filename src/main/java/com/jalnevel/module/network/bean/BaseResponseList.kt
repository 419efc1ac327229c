/*
 * One page of records; isLast holds once current reaches pages, e.g. 3 of 3, or the default 0 of
 * 0.
 */
package com.jalnevel.module.network.bean

open class BaseResponseList<T> {
    private var current = 0
    private var size = 0
    var total = 0
        private set
    private var pages = 0
    var records: MutableList<T> = ArrayList()
    val isLast: Boolean
        get() = current >= pages
    fun loadMoreEnable(): Boolean = !isLast
}
