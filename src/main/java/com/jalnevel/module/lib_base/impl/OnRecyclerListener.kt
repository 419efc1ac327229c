package com.jalnevel.module.lib_base.impl

import android.view.View

/**
 * RecyclerView元素点击事件监听
 * @param <T> 元素数据
 */
interface OnRecyclerListener<T> {
    /**
     * 内部元素点击事件
     *
     * @param t
     * @param position
     * @param view 被点击的View
     */
    fun onItemClickListener(t: T, position: Int, view: View);
}
