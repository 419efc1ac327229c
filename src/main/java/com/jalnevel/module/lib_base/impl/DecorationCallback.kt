package com.jalnevel.module.lib_base.impl

/**
 * RecycleView 实现分组 Item
 */
interface DecorationCallback {
    /**
     * 获取对应 position 分组的 id
     * @param position Int
     * @return Long
     */
    fun getGroupId(position: Int): Long

    /**
     * 获取对应 position 分组的 First line
     * 记得判空
     * @param position Int
     * @return String?
     */
    fun getGroupFirstLine(position: Int): String?
}
